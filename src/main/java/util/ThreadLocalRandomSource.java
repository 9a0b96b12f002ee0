/*
 * Hands each calling thread its own Random, which a kind-0 LocalValue creates lazily on the first
 * get.
 */
package util;

import java.util.Random;

public final class ThreadLocalRandomSource extends f7.a_2 {
    public final LocalValue randomHolder = new LocalValue(0);

    @Override
    public final Random a() {
        Object value = this.randomHolder.get();
        d7.e_2.d(value, "get(...)");
        return (Random) value;
    }
}

package g7;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

/** Kotlin's PlatformThreadLocalRandom (kotlin.random.jdk8) under its release-build name. */
public final class a_2 extends f7.a_2 {
    @Override
    public Random a() {
        return ThreadLocalRandom.current();
    }
}

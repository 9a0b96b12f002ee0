package f7;

import java.util.Random;

/**
 * Kotlin's AbstractPlatformRandom (kotlin.random.AbstractPlatformRandom) under its release-build
 * name: a random source backed by a java.util.Random that a() supplies.
 */
public abstract class a_2 {
    /** The java.util.Random to draw from. */
    public abstract Random a();

}

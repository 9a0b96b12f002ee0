package util;

public abstract class Randoms {
    public static final f7.a_2 instance;

    static {
        // A null version takes the second branch, the same as version 34 or above.
        Integer version = z6.a_2.a;
        // Thread-local fallback only for a known version below 34
        instance = version != null && version.intValue() < 34 ? new ThreadLocalRandomSource() : new g7.a_2();
    }

    public Randoms() {}

    public Randoms(int i) {}
}

package n1;

import androidx.core.util.Pools;

/**
 * RecyclerView's ViewInfoStore.InfoRecord (package-private in the library) under its short name:
 * a the flags (1 disappeared, 4 pre-layout info, 8 post-layout info), b the pre-layout info, c the
 * post-layout info. Records are reused through the pool d: a() takes one, d.c(record) gives it
 * back.
 */
public class r1_2 {
    public static final Pool d = new Pool(20);

    public int a;
    public b5.b_2 b;
    public b5.b_2 c;

    public static r1_2 a() {
        r1_2 record = d.acquire();
        return record == null ? new r1_2() : record;
    }

    /** Pools.SimplePool with c as release. */
    public static final class Pool extends Pools.SimplePool<r1_2> {
        public Pool(int maxPoolSize) {
            super(maxPoolSize);
        }

        public boolean c(r1_2 record) {
            return release(record);
        }
    }
}

package recycler;

/**
 * One queued adapter change, as RecyclerView's adapter helper records it: the command (1 add,
 * 2 remove, 4 update, 8 move), the start position, the payload and the item count (or, for a
 * move, the target position).
 */
public class AdapterUpdate {
    public int a;
    public int b;
    public Object c;
    public int d;

    public AdapterUpdate(int a, int b, int d, Object c) {
        this.a = a;
        this.b = b;
        this.d = d;
        this.c = c;
    }
}

package n1;

/**
 * RecyclerView's ViewBoundsCheck.BoundFlags (package-private in the library) under its short
 * name: a holds the wanted relations, b and c the parent's start and end, d and e the child's
 * start and end. Each 4-bit group of a compares one child edge with one parent edge (greater 1,
 * equal 2, less 4): child start with parent start, child start with parent end, child end with
 * parent start, child end with parent end.
 */
public class p1 {
    public int a;
    public int b;
    public int c;
    public int d;
    public int e;

    private static int compare(int x, int y) {
        if (x > y) {
            return 1;
        }
        return x == y ? 2 : 4;
    }

    /** Whether every relation group set in a holds for the current bounds. */
    public boolean a() {
        if ((a & 7) != 0 && (a & compare(d, b)) == 0) {
            return false;
        }
        if ((a & (7 << 4)) != 0 && (a & (compare(d, c) << 4)) == 0) {
            return false;
        }
        if ((a & (7 << 8)) != 0 && (a & (compare(e, b) << 8)) == 0) {
            return false;
        }
        return (a & (7 << 12)) == 0 || (a & (compare(e, c) << 12)) != 0;
    }
}

package n1;

/**
 * An item of StaggeredGridLayoutManager's full-span list (LazySpanLookup.FullSpanItem,
 * package-private in the library) under its short name: f is the adapter position it stands at.
 */
public class n1_2 {
    public int f;
}

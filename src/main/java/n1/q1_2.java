package n1;

import android.view.View;

/**
 * What a bounds check asks of a RecyclerView layout (ViewBoundsCheck.Callback): the child at an
 * index (m), the parent's start (n) and end (f), and a child's start (g) and end (o).
 */
public interface q1_2 {
    View m(int index);

    int n();

    int f();

    int g(View child);

    int o(View child);
}

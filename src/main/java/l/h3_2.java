package l;

import android.graphics.Insets;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;

/**
 * appcompat ViewUtils' API 29 helper under its release-build name (the appcompat in use has no
 * such helper): a(view, inoutInsets, outLocalInsets) computes which of the given insets the view
 * consumes through the public computeSystemWindowInsets, and writes them back to inoutInsets.
 */
public final class h3_2 {
    private h3_2() {
    }

    public static void a(View view, Rect inoutInsets, Rect outLocalInsets) {
        Insets insets = view.computeSystemWindowInsets(
                new WindowInsets.Builder().setSystemWindowInsets(Insets.of(inoutInsets)).build(),
                outLocalInsets).getSystemWindowInsets();
        inoutInsets.set(insets.left, insets.top, insets.right, insets.bottom);
    }
}

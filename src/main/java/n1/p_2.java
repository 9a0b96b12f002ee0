package n1;

import androidx.recyclerview.widget.DiffUtil;

/** recyclerview's DiffUtil under its short name: c(callback) is calculateDiff with move detection. */
public final class p_2 {
    private p_2() {
    }

    /** calculateDiff. */
    public static l_2 c(DiffUtil.Callback callback) {
        return new l_2(DiffUtil.calculateDiff(callback));
    }
}

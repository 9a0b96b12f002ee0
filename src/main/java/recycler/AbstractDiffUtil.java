package recycler;

import androidx.recyclerview.widget.DiffUtil;

/** recyclerview's DiffUtil.Callback under its app name. */
public abstract class AbstractDiffUtil extends DiffUtil.Callback {
}

/*
 * Holds the three views that ItemAdapter finds once per inflated row and keeps as the row's tag.
 */
package app.licensing;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** List row view holder */
public final class ItemViewHolder {
  public TextView label;
  public ImageView icon;
  public RelativeLayout container;
}

/*
 * Feeds an AdapterView from a list of LotteryMenuItem rows. ItemViewHolder caches each row's
 * views, and each row is styled as a header or a normal entry by its id and enabled flag.
 */
package app.licensing;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import compat.ActivityOwner;

import java.util.ArrayList;

/** List adapter for icon and label rows */
public final class ItemAdapter extends BaseAdapter {
  /** Activity context */
  public final Context context;

  /** List of items */
  public final ArrayList items;

  /**
   * @param activity Fragment activity
   * @param items List of items
   */
  public ItemAdapter(ActivityOwner activity, ArrayList items) {
    // ActivityOwner is assignable to Context, so the activity itself supplies the inflater and the
    // header color.
    context = activity;
    this.items = items;
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public Object getItem(int position) {
    return null;
  }

  @Override
  public long getItemId(int position) {
    // Every element must be a LotteryMenuItem or this cast fails; the same id also drives header
    // styling in getView.
    return ((LotteryMenuItem) items.get(position)).id;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ItemViewHolder holder;
    // A fresh row inflates the layout once and stores its three views as the tag; a recycled row
    // reuses that holder instead of looking the views up again.
    if (convertView == null) {
      LayoutInflater inflater =
          (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      holder = new ItemViewHolder();
      convertView = inflater.inflate(2131558430, parent, false);
      holder.container = convertView.findViewById(2131362341);
      holder.icon = convertView.findViewById(2131362176);
      holder.label = convertView.findViewById(2131362653);
      convertView.setTag(holder);
    } else {
      holder = (ItemViewHolder) convertView.getTag();
    }

    // Icon, label and enabled state are rebound on every call, because a recycled row still shows
    // its previous item.
    holder.icon.setImageDrawable(((LotteryMenuItem) items.get(position)).icon);
    holder.label.setText(((LotteryMenuItem) items.get(position)).label);
    holder.label.setEnabled(((LotteryMenuItem) items.get(position)).enabled);

    // An id of -1 marks a header row
    if (((LotteryMenuItem) items.get(position)).id == -1) {
      // Each branch sets text color, alignment, background and icon visibility, so a recycled
      // header never leaves its look on a normal row, or the reverse.
      holder.label.setTextColor(Color.WHITE);

      holder.label.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
      holder.container.setBackgroundColor(a0.b_2.a(context, 2131099703));
      holder.icon.setVisibility(View.GONE);
    } else {
      if (((LotteryMenuItem) items.get(position)).enabled) {
        holder.label.setTextColor(Color.DKGRAY);
      } else {
        holder.label.setTextColor(Color.LTGRAY);
      }

      holder.label.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
      holder.container.setBackgroundColor(Color.WHITE);
      holder.icon.setVisibility(View.VISIBLE);
    }

    return convertView;
  }
}

/*
 * Handles the menu clicks of MoreItemsFragment, with kind choosing the action. Kind 1 calls
 * navigateIfOnline on the main activity, while kinds 0, 2 and every other value each navigate to
 * their own destination id with an empty argument bundle.
 */
package app.licensing;

import android.os.Bundle;
import android.view.View;

import com.tallenix.app.ui.MainActivity;
import com.tallenix.app.ui.misc.MoreItemsFragment;

import app.util.AppUtils;

public final class MoreItemsClickListener implements View.OnClickListener {
  public MoreItemsClickListener(MoreItemsFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  public final MoreItemsFragment fragment;

  public final int kind;

  @Override
  public void onClick(View view) {
    switch (kind) {
      case 0:
        {
          MainActivity activity = (MainActivity) fragment.requireActivity();
          // Navigation happens only when isDifferentDestination returns true for the target id;
          // otherwise the click does nothing. The same guard is repeated for the other two
          // destinations.
          if (activity.isDifferentDestination(2131362423)) {
            Bundle args = new Bundle();
            AppUtils.findNavController(activity).b(2131362423, args, null);
          }
          break;
        }
      case 1:
        ((MainActivity) fragment.requireActivity()).navigateIfOnline();
        break;
      case 2:
        {
          MainActivity activity = (MainActivity) fragment.requireActivity();
          if (activity.isDifferentDestination(2131362421)) {
            Bundle args = new Bundle();
            AppUtils.findNavController(activity).b(2131362421, args, null);
          }
          break;
        }
      default:
        {
          MainActivity activity = (MainActivity) fragment.requireActivity();
          if (activity.isDifferentDestination(2131362406)) {
            Bundle args = new Bundle();
            AppUtils.findNavController(activity).b(2131362406, args, null);
          }
        }
    }
  }
}

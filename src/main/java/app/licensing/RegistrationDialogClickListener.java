/*
 * Handles a dialog button for RegistrationInfoFragment. Both kinds hide the keyboard; kind 0 then
 * calls navigateIfOnline on the main activity, while every other kind stops there.
 */
package app.licensing;

import android.content.DialogInterface;

import com.tallenix.app.ui.MainActivity;
import com.tallenix.app.ui.misc.RegistrationInfoFragment;

import util.JsonMapper;

public final class RegistrationDialogClickListener
    implements DialogInterface.OnClickListener {
  public final RegistrationInfoFragment fragment;

  public RegistrationDialogClickListener(RegistrationInfoFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  public final int kind;

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    switch (kind) {
      case 0:
        // The keyboard is hidden first, so this happens whether or not navigation follows.
        JsonMapper.hideKeyboard(((RegistrationInfoFragment)fragment).getActivity());
        MainActivity activity = (MainActivity)((RegistrationInfoFragment)fragment).requireActivity();
        activity.navigateIfOnline();
        break;
      default:
        JsonMapper.hideKeyboard(((RegistrationInfoFragment)fragment).getActivity());
    }
  }
}

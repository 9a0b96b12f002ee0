/*
 * Builds a dialog with optional name and phone inputs and hides either one when its flag in k is
 * false. Both inputs go to a kind-0 ClickHandler, which returns their text as a fragment result
 * and closes the dialog. K makes the dialog non-cancelable and sets its window to full width and
 * wrapped height.
 */
package app.lottery.sales;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tallenix.app.R;

import z0.o_2;

/**
 * Dialog for collecting optional client information.
 * <p>
 * Displays Name and Phone inputs. Both are optional.
 */
public class ClientInfoDialog extends o_2 {
    // UI Constants
    public static final String ARG_ASK_CLIENT_NAME = "ARG_ASK_CLIENT_NAME";
    /**
     * Both flags default to true, so a missing key, or a null k, leaves the field shown.
     */
    public static final String ARG_ASK_CLIENT_PHONE = "ARG_ASK_CLIENT_PHONE";

    /**
     * Inflates the view, configures visibility, and binds interactions.
     */
    @Override
    public View A(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_client_info, container, false);
        
        TextInputLayout tilName = (TextInputLayout) view.findViewById(R.id.tilName);
        TextInputLayout tilPhone = (TextInputLayout) view.findViewById(R.id.tilPhone);

        TextInputEditText etName = (TextInputEditText) view.findViewById(R.id.etName);
        TextInputEditText etPhone = (TextInputEditText) view.findViewById(R.id.etPhone);

        Button btnConfirm = (Button) view.findViewById(R.id.btnConfirm);

        // Configure Visibility
        boolean ask_client_name = true;
        boolean ask_client_phone = true;
        // With k null both inputs stay visible.
        if (k != null) {
            ask_client_name = k.getBoolean(ARG_ASK_CLIENT_NAME, true);
            ask_client_phone = k.getBoolean(ARG_ASK_CLIENT_PHONE, true);
        }
        
        if (!ask_client_name) tilName.setVisibility(View.GONE);
        // A hidden field is still read by the click handler, so its text, normally empty, is sent
        // along with the other one.
        if (!ask_client_phone) tilPhone.setVisibility(View.GONE);

        // Actions
        btnConfirm.setOnClickListener(new ClickHandler(this, etName, etPhone, 0));

        return view;
    }

    /**
     * Makes the dialog non-cancelable and sizes it to match screen width.
     */
    @Override
    public void K() {
        super.K();
        Window window;
        Dialog dialog = this.o0;
        // When o0 is null nothing is changed, and the dialog keeps its default cancel and size
        // settings.
        if (dialog != null) {
            dialog.setCancelable(false);
            window = dialog.getWindow();
            if (window != null) {
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full screen width, and a height
                // fitted to the content.
                window.setLayout(-1, -2);
            }
        }
    }

}

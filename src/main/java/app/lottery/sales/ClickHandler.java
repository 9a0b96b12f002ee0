/*
 * Acts as the click listener for two dialogs, and kind picks the branch. Kind 0 reads the name and
 * phone fields of a ClientInfoDialog, sends them as a fragment result under "client_info_result"
 * and dismisses the dialog. Any other kind treats the owner as a TicketModeDialog. It counts the
 * attempt and compares the typed text with the security code held by the dialog's view model. A
 * match sends success plus the dialog's mode under "security_code_result"; a mismatch shows a
 * toast, and once the dialog's state counter reaches 5 it also clicks the given button.
 */
package app.lottery.sales;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;
import com.tallenix.app.R;

import z0.o_2;

public final class ClickHandler implements View.OnClickListener
{
    /**
     * Picks the branch in onClick: 0 for client info, any other value for the security code check.
     */
    public final int kind;
    /**
     * Must match kind, ClientInfoDialog for 0 and TicketModeDialog otherwise, or the cast in
     * onClick throws ClassCastException.
     */
    public final  o_2 owner;
    /**
     * Typed as TextView so one slot can hold either the phone field (kind 0) or a Button (other
     * kinds); onClick casts it per branch.
     */
    public final  TextView labelView;
    public final  TextInputEditText inputField;

    /**
     * Arguments come in the order owner, input field, second view, kind, while the fields are
     * assigned in a different order.
     */
    public ClickHandler(o_2 owner1, TextInputEditText textInputEditText, TextView textView, int i) {
        this.kind = i;
        this.owner = owner1;
        this.inputField = textInputEditText;
        this.labelView = textView;
    }

    @Override
    public void onClick(View view)
    {
        Bundle bundle;
        int i = this.kind;
        
        // --- CASE 0: Client Info ---
        if (i == 0)
        {
            // Unpack: Owner=Dialog, Field1=EditName, Field2=EditPhone
            ClientInfoDialog dialog = (ClientInfoDialog) this.owner;
            TextInputEditText edtName = this.inputField;
            TextInputEditText edtPhone = (TextInputEditText) this.labelView;

            // 1. Extract Text
            String name = (edtName.getText() != null) ? edtName.getText().toString() : "";
            // A null getText() becomes an empty string, so the bundle always carries both keys,
            // possibly empty; neither field is required before closing.
            String phone = (edtPhone.getText() != null) ? edtPhone.getText().toString() : "";

            // 2. Pack Bundle
            Bundle result = new Bundle();
            result.putString("client_name", name);
            result.putString("client_phone", phone);
            
            // 3. Send Result
            dialog.getParentFragmentManager().setFragmentResult("client_info_result", result);
            dialog.dismiss();
        }
        
        // --- Otherwise: Security Code ---
        else
        {
            // Unpack: Owner=Dialog, Field1=Button, Field2=Input
            TicketModeDialog dialog = (TicketModeDialog) this.owner;
            // In this branch the labelView slot must hold a Button, or the cast fails.
            TextView input1 = (Button) this.labelView;
            TextInputEditText input2 = this.inputField;

            // 1. Extract Text
            String text1 = (input2.getText() != null) ? input2.getText().toString() : "";

            // 2. Attempt Counter
            dialog.state++;

            // 3. Validate
            boolean isValid = false;
            try {
                // Any exception on the way to the stored code, such as a null auth object, is
                // swallowed and counts as a wrong code; a null stored code also fails equals.
                isValid = text1.equals(dialog.viewModel.globalParams.getAuth().getStrSecurityCode());
            } catch (Exception e) {}

            // 4. Package & Exit (Success)
            if (isValid) {
                // A. Success Bundle
                bundle = new Bundle();
                bundle.putBoolean("success", true);
                // The dialog's mode is passed through unchanged so the result receiver gets it
                // together with the success flag.
                bundle.putInt("mode", dialog.mode);
                
                // B. Send & Close
                dialog.getParentFragmentManager().setFragmentResult("security_code_result", bundle);
                dialog.dismiss();
            } else {
                // 5. Handle Failure
                Toast.makeText(dialog.requireContext(), R.string.app_wrong_passcode, Toast.LENGTH_LONG).show();
              
                // C. After too many attempts, click the given button
                if (dialog.state >= 5) {
                    // state is raised on every click and never reset here, so once it reaches 5
                    // each further wrong entry clicks the button again.
                    input1.performClick();
                }
            }
        }
    }
}

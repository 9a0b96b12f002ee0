package z0;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

/**
 * androidx's DialogFragment under its short name, with the same short members as w_2: A
 * (onCreateView), M (onViewCreated), B (onDestroyView), K (onStart), k (the arguments), W
 * (setArguments); o0 is the dialog and g0 its dismiss listener.
 */
public class o_2 extends DialogFragment {
    /** The arguments (mArguments), kept in step with setArguments. */
    public Bundle k;
    /** Set by overrides in place of a call to super (mCalled). */
    public boolean J;
    /** The dialog (mDialog) once created. */
    public Dialog o0;
    /** The dismiss listener of the dialog (mOnDismissListener): this fragment. */
    public final DialogInterface.OnDismissListener g0 = this;

    public o_2() {
    }

    @Override
    public void setArguments(Bundle bundle) {
        super.setArguments(bundle);
        this.k = bundle;
    }

    /** setArguments. */
    public final void W(Bundle bundle) {
        setArguments(bundle);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        this.o0 = dialog;
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return A(inflater, container);
    }

    /** onCreateView. */
    public View A(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        M(view, savedInstanceState);
    }

    /** onViewCreated. */
    public void M(View view, Bundle savedInstanceState) {
    }

    @Override
    public void onStart() {
        super.onStart();
        K();
    }

    /** onStart, after the dialog is shown. */
    public void K() {
        this.J = true;
    }

    @Override
    public void onDestroyView() {
        B();
        super.onDestroyView();
    }

    /** onDestroyView. */
    public void B() {
        this.J = true;
    }

    /** show(manager, tag). */
    public void d0(androidx.fragment.app.FragmentManager manager, String tag) {
        show(manager, tag);
    }
}

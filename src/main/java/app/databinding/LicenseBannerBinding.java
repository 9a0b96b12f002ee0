/*
 * Abstract holder for a license banner layout. It keeps a title text, a root layout, a
 * RecyclerView and an add button, plus a nullable license record and an editable flag that
 * subclasses set through setEditable.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tallenix.app.db.entity.TblLicenseInfo;

public abstract class LicenseBannerBinding extends t0.i_2 {

    public boolean mEditable;
    @Nullable
    public TblLicenseInfo mLicenseInfo;
    @NonNull
    public final ConstraintLayout mRootLayout;
    @NonNull
    public final FloatingActionButton mAddButton;
    @NonNull
    public final RecyclerView mRecyclerView;
    @NonNull
    public final TextView mTitleText;

    /**
     * The parameter order differs from the field order: the title comes first and the add button
     * last.
     */
    public LicenseBannerBinding(View root, TextView titleText, ConstraintLayout rootLayout, RecyclerView recyclerView,
            FloatingActionButton addButton) {
        super(null, root, 0);
        this.mRootLayout = rootLayout;
        this.mAddButton = addButton;
        this.mRecyclerView = recyclerView;
        this.mTitleText = titleText;
    }

    public abstract void setEditable(boolean editable);
}

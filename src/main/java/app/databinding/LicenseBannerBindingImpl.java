/*
 * Binds the license banner layout. The title text shows while editable is true. The add button and
 * the license list show only when editable is false and mLicenseInfo is a registered license.
 * setEditable marks bits in mDirtyFlags; o() takes and clears them under the lock, works out
 * branch bits locally and sets only the visibility that the marked bits affect. t returns false,
 * so no observed field ever asks for a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.util.BindingAdapters;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tallenix.app.db.entity.TblLicenseInfo;

public final class LicenseBannerBindingImpl extends LicenseBannerBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // 0x2: editable changed, 0x4: full rebind; higher bits are set while binding
    public long mDirtyFlags = -1L;

    static {
        // The view with this resource id is collected into slot 4, the FrameLayout that the
        // constructor reads as titleLayout.
        sViewsWithIds.put(2131362685, 4);
    }

    public LicenseBannerBindingImpl(View root) {
        this(root, t0.i_2.s(root, 5, sViewsWithIds));
    }

    private LicenseBannerBindingImpl(View root, Object[] bindings) {
        super(root
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[1]
            , (FloatingActionButton) bindings[3]);
        FrameLayout titleLayout = (FrameLayout) bindings[4];
        this.mRootLayout.setTag(null);
        this.mAddButton.setTag(null);
        this.mRecyclerView.setTag(null);
        this.mTitleText.setTag(null);
        z(root);
        synchronized (this) {
            // Marking 0x4 makes the first pass of o() set every visibility.
            mDirtyFlags = 0x4L;
        }
        v();
    }

    @Override
    public final void setEditable(boolean editable) {
        this.mEditable = editable;
        synchronized (this) {
            // Bit 0x2 makes the next o() redo both the title and the list visibility.
            mDirtyFlags |= 0x2L;
        }
        i(20);
        v();
    }

    @Override
    public final void o() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared together under the lock, so a setter that runs
            // during binding leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TblLicenseInfo licenseInfo = mLicenseInfo;
        boolean editable = mEditable;
        long bindDirty = dirtyFlags & 0x7L;
        boolean listVisible = false;
        boolean notEditable;

        if (bindDirty != 0L) {
            notEditable = !editable;
            if (!editable) {
                dirtyFlags |= 0x10L;
            } else {
                dirtyFlags |= 0x8L;
            }
        } else {
            notEditable = false;
        }
        boolean licenseInfoPresent = (dirtyFlags & 0x10L) != 0L && licenseInfo != null;
        long checkDirty = dirtyFlags & 0x7L;
        if (checkDirty != 0L) {
            if (!notEditable) {
                // An editable banner never counts the license as present, so the list stays
                // hidden.
                licenseInfoPresent = false;
            }
            if (licenseInfoPresent) {
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x20L;
            }
        } else {
            licenseInfoPresent = false;
        }
        // The license is only read when the 0x40 branch was chosen, so a null mLicenseInfo never
        // gets here.
        boolean registeredLicense = (dirtyFlags & 0x40L) != 0L
                ? t0.i_2.x(licenseInfo != null ? licenseInfo.isRegisteredLicense() : null) : false;
        long visibilityDirty = 0x7L & dirtyFlags;
        if (visibilityDirty != 0L && licenseInfoPresent) {
            // For example, with editable false and a registered license, the button and list are
            // shown and the title is hidden.
            listVisible = registeredLicense;
        }
        if (visibilityDirty != 0L) {
            BindingAdapters.setVisible(this.mAddButton, listVisible);
            BindingAdapters.setVisible(this.mRecyclerView, listVisible);
        }
        if ((dirtyFlags & 0x6L) != 0L) {
            BindingAdapters.setVisible(this.mTitleText, editable);
        }
    }

    @Override
    public final boolean q() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean t(int localFieldId, int fieldId, Object object) {
        return false;
    }
}

/*
 * Binds a layout holding a TabLayout and a ViewPager2 but declares no variables, so its rebind
 * cycle only manages the dirty flags. The constructor passes both widgets to the superclass,
 * clears the root slot's tag, then sets bit 0x2 and requests a rebind; hasPendingBindings stays
 * true until executeBindings zeroes the flags.
 */
package app.databinding;

import android.view.View;

public final class TabsBindingImpl extends TabPagerBinding  {

    @androidx.annotation.NonNull
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362628, 1);
        sViewsWithIds.put(2131362876, 2);
    }
    /**
     * Every bit starts set; the constructor body replaces this with 0x2.
     */
    public long mDirtyFlags = -1L;

    public TabsBindingImpl(@androidx.annotation.NonNull View root) {
        this(root, s(root, 3, sViewsWithIds));
    }
    private TabsBindingImpl(View root, Object[] bindings) {
        super(root
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean t(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

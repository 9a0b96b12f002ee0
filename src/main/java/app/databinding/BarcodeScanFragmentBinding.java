package app.databinding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.BarcodeScanBinding;

/**
 * Binding of barcode_scan_fragment: the camera surface (slot 1) and the switch button (slot 2).
 * The layout has no bound variables, so a pass only clears the first-bind flag.
 */
public final class BarcodeScanFragmentBinding extends BarcodeScanBinding {
    // Bit 0x1: first bind.
    public long mDirtyFlags = -1L;

    public BarcodeScanFragmentBinding(View root) {
        this(root, t0.i_2.s(root, 3, null));
    }

    private BarcodeScanFragmentBinding(View root, Object[] bindings) {
        super(root, (SurfaceView) bindings[1], (Button) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.surfaceView.setTag(null);
        this.switchButton.setTag(null);
        z(root);
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        v();
    }

    @Override
    public final boolean q() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean t(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void o() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}

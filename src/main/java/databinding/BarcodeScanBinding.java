package databinding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;

/**
 * Holds the views of barcode_scan_fragment: the camera preview surface and the button that
 * switches cameras. The subclass fills them from its bindings array.
 */
public abstract class BarcodeScanBinding extends t0.i_2 {
    public final SurfaceView surfaceView;

    public final Button switchButton;

    public BarcodeScanBinding(View root, SurfaceView surfaceView, Button switchButton) {
        super(null, root, 0);
        this.surfaceView = surfaceView;
        this.switchButton = switchButton;
    }
}

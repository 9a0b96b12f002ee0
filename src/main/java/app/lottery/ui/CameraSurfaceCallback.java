/*
 * Ties the barcode scan fragment's camera source to the life of its preview surface. When the
 * surface is created, the camera starts and draws into the binding's surface view, not into the
 * holder passed to the callback. When the surface is destroyed, the camera stops. If camera
 * permission is missing, it asks for it with request code 201 instead of starting.
 */
package app.lottery.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.media.session.a_2;
import android.view.SurfaceHolder;

import androidx.annotation.NonNull;

import util.JsonMapper;
import com.tallenix.app.ui.lottery.draw.BarcodeScanFragment;

import java.io.IOException;

public final class CameraSurfaceCallback implements SurfaceHolder.Callback {
    public final BarcodeScanFragment fragment;

    public CameraSurfaceCallback(BarcodeScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void surfaceCreated(@NonNull SurfaceHolder holder) {
        BarcodeScanFragment fragment = this.fragment;
        try {
            // Zkontrolovat, zda je udělené oprávnění k fotoaparátu
            if (a_2.z(fragment.getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // Vyžádat si oprávnění k fotoaparátu
                fragment.requestPermissions(new String[] {Manifest.permission.CAMERA}, 201);
                // Nothing in this class starts the camera after permission is granted; the camera
                // starts only on a later surfaceCreated call.
                return;
            }
            // Spustit kameru a zobrazit náhled
            fragment.cameraSource.start(fragment.binding.surfaceView.getHolder());
        }
        catch (IOException e) {
            // A start failure is shown to the user as an error message instead of being rethrown.
            JsonMapper.showErrorMessage(e.getMessage(), fragment.getContext(), fragment.getActivity());
        }
    }

    @Override
    public final void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public final void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        // The camera is stopped here because the preview surface it draws into is gone.
        fragment.cameraSource.stop();
    }
}

package m1;

import androidx.profileinstaller.ProfileInstaller;

/**
 * ProfileInstaller.DiagnosticsCallback under its short name: l() is told of a diagnostic code,
 * p(code, data) of the install result.
 */
public interface d_2 extends ProfileInstaller.DiagnosticsCallback {
    void l();

    void p(int resultCode, Object data);

    @Override
    default void onDiagnosticReceived(int code, Object data) {
        l();
    }

    @Override
    default void onResultReceived(int code, Object data) {
        p(code, data);
    }
}

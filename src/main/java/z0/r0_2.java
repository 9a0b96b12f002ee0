package z0;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

/**
 * androidx's FragmentResultListener under its short name: a(result, requestKey) is
 * onFragmentResult.
 */
public interface r0_2 extends FragmentResultListener {
    void a(Bundle result, String requestKey);

    @Override
    default void onFragmentResult(String requestKey, Bundle result) {
        a(result, requestKey);
    }
}

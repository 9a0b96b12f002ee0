package fragments;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

/**
 * A FragmentResultListener that takes the result first: onBundleResult(result, requestKey).
 */
public interface BundleResultListener extends FragmentResultListener {
    void onBundleResult(Bundle result, String requestKey);

    @Override
    default void onFragmentResult(String requestKey, Bundle result) {
        onBundleResult(result, requestKey);
    }
}

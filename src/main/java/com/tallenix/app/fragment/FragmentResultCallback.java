package com.tallenix.app.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

/**
 * A fragment result listener whose callback takes the result bundle first, then the request key.
 */
public interface FragmentResultCallback extends FragmentResultListener {
    void onFragmentResult(Bundle result, String requestKey);

    @Override
    default void onFragmentResult(String requestKey, Bundle result) {
        onFragmentResult(result, requestKey);
    }
}

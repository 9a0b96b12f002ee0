package com.tallenix.app.result;

import androidx.activity.result.ActivityResultCallback;

/**
 * An activity result callback: onResult(result) receives what the launcher's contract returns.
 */
public interface ResultCallback extends ActivityResultCallback<Object> {
    void onResult(Object result);

    @Override
    default void onActivityResult(Object result) {
        onResult(result);
    }
}

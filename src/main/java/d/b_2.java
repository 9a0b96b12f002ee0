package d;

import androidx.activity.result.ActivityResultCallback;

/**
 * androidx's ActivityResultCallback under its short name: i(result) is onActivityResult.
 */
public interface b_2 extends ActivityResultCallback<Object> {
    void i(Object result);

    @Override
    default void onActivityResult(Object result) {
        i(result);
    }
}

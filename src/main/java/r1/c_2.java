package r1;

import android.os.Bundle;

/**
 * A saved-state provider (SavedStateRegistry.SavedStateProvider) under its short name: a() gives
 * the state to keep under the provider's key.
 */
public interface c_2 {
    Bundle a();
}

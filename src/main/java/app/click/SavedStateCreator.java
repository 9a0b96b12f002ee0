/*
 * Rebuilds a saved-state object from a Parcel, with the class fixed by the kind passed at
 * construction, and makes typed arrays of that class; any kind but 3 or 7 throws
 * IllegalStateException.
 */
package app.click;

import android.os.Parcel;
import android.os.Parcelable;

import app.bottomsheet.BottomSheetSavedState;

import state.ExtendableSavedState;

/**
 * Parcelable creator of the app's saved states, one class chosen by kind (the release build merged
 * them): kind 3 builds ExtendableSavedState, kind 7 BottomSheetSavedState.
 */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel, ClassLoader loader) {
        switch (this.kind) {
            case 3:
                return new ExtendableSavedState(parcel, loader);
            case 7:
                return new BottomSheetSavedState(parcel, loader);
            default:
                throw new IllegalStateException("No saved state of kind " + this.kind);
        }
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Passes a null class loader, so both overloads share the one kind switch.
        return createFromParcel(parcel, null);
    }

    @Override
    public Object[] newArray(int size) {
        // The array type matches the class that createFromParcel builds for the same kind, so kind
        // 5, for example, fails here as well.
        switch (this.kind) {
            case 3:
                return new ExtendableSavedState[size];
            case 7:
                return new BottomSheetSavedState[size];
            default:
                throw new IllegalStateException("No saved state of kind " + this.kind);
        }
    }
}

package f;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import app.receipt.ReceiptHelper;

/**
 * savedstate's Recreator.SavedStateProvider (package-private in the library) under its short
 * name: keeps, in b, the names of the classes to create again when the owner is recreated, and
 * registers itself with the registry under "androidx.savedstate.Restarter".
 */
public final class i_2 implements r1.c_2 {
    public final Set b = new LinkedHashSet();

    public i_2(ReceiptHelper registry) {
        registry.registerProvider("androidx.savedstate.Restarter", this);
    }

    @Override
    public Bundle a() {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("classes_to_restore", new ArrayList<String>(this.b));
        return bundle;
    }
}

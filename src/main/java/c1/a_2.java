package c1;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry;

import app.data.StateHolder;

import java.util.ArrayList;
import java.util.Map;

/**
 * The saved-state provider of a key/value StateHolder (as androidx SavedStateHandle's): kind 0
 * saves the holder's values as two parallel lists, "keys" and "values".
 */
public final class a_2 implements SavedStateRegistry.SavedStateProvider {
    public final int a;
    public final Object b;

    public a_2(int kind, Object owner) {
        this.a = kind;
        this.b = owner;
    }

    @Override
    public Bundle saveState() {
        Map values = (Map) ((StateHolder) this.b).values;
        ArrayList keys = new ArrayList(values.size());
        ArrayList items = new ArrayList(values.size());
        for (Object entry : values.entrySet()) {
            keys.add(((Map.Entry) entry).getKey());
            items.add(((Map.Entry) entry).getValue());
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("keys", keys);
        bundle.putParcelableArrayList("values", items);
        return bundle;
    }
}

/*
 * Opens the app-private SharedPreferences file named google_sdk_flags from the held Context each
 * time call() runs, and returns it.
 */
package app.prefs;

import android.content.Context;

import java.util.concurrent.Callable;

public final class SharedPrefsLoader implements Callable {

        @Override
        public Object call () {
            return context.getSharedPreferences("google_sdk_flags", Context.MODE_PRIVATE);
        }

        public SharedPrefsLoader (Context context)
        {
            this.context = context;
        }

        public final Context context;
    }

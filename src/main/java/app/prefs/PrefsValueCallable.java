/*
 * Reads one SharedPreferences value of the kind chosen at construction, using defaultValue when
 * the key is absent. The read happens inside call(), on whichever thread runs the Callable.
 */
package app.prefs;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

public final class PrefsValueCallable implements Callable {

        public final int       type;
        public final Object    defaultValue;
        public final String    key;
        public final SharedPreferences prefs;


        public PrefsValueCallable (SharedPreferences prefs, String key, Object defaultValue, int type)
        {
            this.type = type;
            this.prefs = prefs;
            this.key = key;
            this.defaultValue = defaultValue;
        }


        @Override
        public Object call () {
            // type: 0 = boolean, 1 = int, 2 = long, anything else = String
            switch (type) {
                // defaultValue is cast to the matching box type, so it must have that class. A
                // null default for types 0, 1 or 2 throws NullPointerException on unboxing, while
                // the String case accepts null.
                case 1 :
                    return prefs.getInt(key, (Integer) defaultValue);

                case 2 :
                    return prefs.getLong(key, (Long) defaultValue);

                case 0 :
                    return prefs.getBoolean(key, (Boolean) defaultValue);

                default :
                    return prefs.getString(key, (String) defaultValue);
            }
        }
    }

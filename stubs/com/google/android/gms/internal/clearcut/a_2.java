package com.google.android.gms.internal.clearcut;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for play-services-clearcut's internal config cache (not in this build's library
 * set): the flag values of one content provider, loaded into a map (a) and kept in e under lock d.
 */
public class a_2 {
    public final ContentResolver b;
    public final Uri c;
    public final Object d = new Object();
    public volatile Map e;

    public a_2(ContentResolver resolver, Uri uri) {
        this.b = resolver;
        this.c = uri;
    }

    /** Reads every key and value of the provider. */
    public HashMap a() {
        HashMap values = new HashMap();
        Cursor cursor = b.query(c, new String[] {"key", "value"}, null, null, null);
        if (cursor == null) {
            return values;
        }
        try {
            while (cursor.moveToNext()) {
                values.put(cursor.getString(0), cursor.getString(1));
            }
        } finally {
            cursor.close();
        }
        return values;
    }
}

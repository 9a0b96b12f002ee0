package com.google.android.gms.internal.clearcut;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import java.util.HashMap;
import java.util.regex.Pattern;

/**
 * Stand-in for play-services-clearcut's internal Gservices reader (not in this build's library
 * set): the Gservices provider (a), the true and false value patterns (c, d), a cache of values
 * read (g) with its version (k); c(resolver) sets up the cache, a reads a cached value, b reads
 * one value from the provider and d stores a value if the cache is still at that version.
 */
public final class e2_2 {
    public static final Uri a = Uri.parse("content://com.google.android.gsf.gservices");
    public static final Pattern c = Pattern.compile("^(1|true|t|on|yes|y)$", Pattern.CASE_INSENSITIVE);
    public static final Pattern d = Pattern.compile("^(0|false|f|off|no|n)$", Pattern.CASE_INSENSITIVE);
    public static HashMap g;
    public static Object k;

    private e2_2() {
    }

    public static void c(ContentResolver resolver) {
        if (g == null) {
            g = new HashMap();
            k = new Object();
        }
    }

    public static synchronized Object a(HashMap cache, String key, Object defaultValue) {
        if (cache.containsKey(key)) {
            Object value = cache.get(key);
            return value != null ? value : defaultValue;
        }
        return null;
    }

    public static String b(ContentResolver resolver, String key) {
        Cursor cursor = resolver.query(a, null, null, new String[] {key}, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(1) : null;
        } finally {
            cursor.close();
        }
    }

    public static synchronized void d(Object version, HashMap cache, String key, Object value) {
        if (version == k) {
            cache.put(key, value);
        }
    }
}

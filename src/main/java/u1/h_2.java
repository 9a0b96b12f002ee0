/*
 * Lets the Room-facing interface t1.a_2 be served by a framework-built helper: the constructor
 * builds one helper from context, name and callback, and each of the five interface methods
 * forwards unchanged to it, so this class keeps no state of its own.
 */
package u1;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

/**
 * The framework open helper (FrameworkSQLiteOpenHelper) for one database name and callback,
 * made through the real sqlite-framework factory.
 */
public final class h_2 implements t1.a_2 {
    public final SupportSQLiteOpenHelper helper;

    public h_2(Context context, String name, SupportSQLiteOpenHelper.Callback callback) {
        // The configuration carries only context, name and callback, and the factory builds the
        // helper from it once; every later call goes through this one helper.
        this.helper = new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(callback).build());
    }

    @Override
    public String getDatabaseName() {
        return helper.getDatabaseName();
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        helper.setWriteAheadLoggingEnabled(enabled);
    }

    @Override
    public SupportSQLiteDatabase getWritableDatabase() {
        // Returns what the wrapped helper gives; any create or upgrade work through the callback
        // happens inside that call.
        return helper.getWritableDatabase();
    }

    @Override
    public SupportSQLiteDatabase getReadableDatabase() {
        return helper.getReadableDatabase();
    }

    @Override
    public void close() {
        helper.close();
    }
}

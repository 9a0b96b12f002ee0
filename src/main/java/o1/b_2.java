package o1;

import android.content.Context;

import androidx.room.DatabaseConfiguration;

/**
 * Room's DatabaseConfiguration as the generated database code sees it: a holds the context. The
 * real configuration travels with it to the open helper.
 */
public final class b_2 {
    public final DatabaseConfiguration configuration;
    public final Context a;

    public b_2(DatabaseConfiguration configuration) {
        this.configuration = configuration;
        this.a = configuration.context;
    }
}

package app.data;

import com.tallenix.app.db.AppDatabase;

/** The same statement as DeleteOrUpdateAdapter, under the name some DAOs use; id picks the SQL. */
public final class UpdateAdapter extends DeleteOrUpdateAdapter {

    public UpdateAdapter(AppDatabase database, int id) {
        super(database, id);
    }
}

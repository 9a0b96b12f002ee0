package app.data;

import com.tallenix.app.db.AppDatabase;

/** The same statement as DeleteOrUpdateAdapter, under the name some DAOs use; id picks the SQL. */
public final class EntityUpdateAdapter extends DeleteOrUpdateAdapter {

    public EntityUpdateAdapter(AppDatabase database, int id) {
        super(database, id);
    }
}

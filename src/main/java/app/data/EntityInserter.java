package app.data;

import com.tallenix.app.db.AppDatabase;

/** The same statement as EntityInsertAdapter, under the name some DAOs use; id picks the SQL. */
public final class EntityInserter extends EntityInsertAdapter {

    public EntityInserter(AppDatabase database, int id) {
        super(database, id);
    }
}

package app.data;

import com.tallenix.app.db.AppDatabase;

/** The same statement as DeleteSqlStatement, under the name some DAOs use; id picks the SQL. */
public final class SharedStatement extends DeleteSqlStatement {

    public SharedStatement(AppDatabase database, int id) {
        super(database, id);
    }
}

package app.data;

import com.tallenix.app.db.AppDatabase;

/** The same statement as DeleteSqlStatement, under the name some DAOs use; id picks the SQL. */
public final class SqlStatement extends DeleteSqlStatement {

    public SqlStatement(AppDatabase database, int id) {
        super(database, id);
    }
}

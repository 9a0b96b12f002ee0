/*
 * Builds and holds the database and five helper objects for tblParam rows. The fields are typed
 * Object, so users cast them to the adapter or statement class they need.
 */
package data;

import app.data.DeleteOrUpdateAdapter;
import app.data.DeleteSqlStatement;
import app.data.EntityInsertAdapter;

import com.tallenix.app.db.AppDatabase;

/** Room DAO of tblParam: insert, delete and update of TblParam rows. */
public class ParamDao {
    public Object database;
    public Object insertAdapter;
    public Object deleteAdapter;
    public Object updateAdapter;
    public Object deleteStatement;
    public Object clearStatement;

    /**
     * Leaves every field null; only the database constructor fills them.
     */
    public ParamDao() {
    }

    public ParamDao(AppDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertAdapter(database, 6);
        // The two DeleteOrUpdateAdapters, and the two DeleteSqlStatements below, differ only in
        // their number argument.
        this.deleteAdapter = new DeleteOrUpdateAdapter(database, 10);
        this.updateAdapter = new DeleteOrUpdateAdapter(database, 11);
        this.deleteStatement = new DeleteSqlStatement(database, 12);
        this.clearStatement = new DeleteSqlStatement(database, 13);
    }
}

/*
 * Builds and holds the database and four helper objects for tblLicenseInfo rows. The fields are
 * typed Object, so each caller casts them to the adapter or statement class it expects.
 */
package data;

import app.data.DeleteOrUpdateAdapter;
import app.data.DeleteSqlStatement;
import app.data.EntityInsertAdapter;

import com.tallenix.app.db.AppDatabase;

/** Room DAO of tblLicenseInfo: insert and update of TblLicenseInfo rows. */
public class LicenseInfoDao {
    public Object database;
    public Object insertAdapter;
    public Object updateAdapter;
    public Object usernameStatement;
    public Object clearStatement;

    /**
     * Leaves every field null; only the database constructor fills them.
     */
    public LicenseInfoDao() {
    }

    public LicenseInfoDao(AppDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertAdapter(database, 4);
        this.updateAdapter = new DeleteOrUpdateAdapter(database, 7);
        // Both statements share the database and differ only in their number argument.
        this.usernameStatement = new DeleteSqlStatement(database, 7);
        this.clearStatement = new DeleteSqlStatement(database, 8);
    }
}

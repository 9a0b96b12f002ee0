/*
 * Holds the tblTicketConfig write helpers, all built once over one database and told apart only by
 * the id each constructor receives.
 */
package app.data;

import com.tallenix.app.db.AppDatabase;

/** Room DAO of tblTicketConfig: insert, delete and update of TblTicketConfig rows. */
public final class ConfigDao {
    /**
     * db and database are set to the same instance.
     */
    public final AppDatabase db;
    public final AppDatabase database;
    public final EntityInsertAdapter insertAdapter;
    public final DeleteOrUpdateAdapter deleteAdapter;
    public final DeleteOrUpdateAdapter updateAdapter;
    public final DeleteSqlStatement deleteStatement;
    public final DeleteSqlStatement clearStatement;

    public ConfigDao(AppDatabase database) {
        this.db = database;
        this.database = database;
        // Ids 8, 14, 15, 17 and 18 separate helpers of the same class: two DeleteOrUpdateAdapter
        // and two DeleteSqlStatement instances.
        this.insertAdapter = new EntityInsertAdapter(database, 8);
        this.deleteAdapter = new DeleteOrUpdateAdapter(database, 14);
        this.updateAdapter = new DeleteOrUpdateAdapter(database, 15);
        this.deleteStatement = new DeleteSqlStatement(database, 17);
        this.clearStatement = new DeleteSqlStatement(database, 18);
    }
}

package app.data;

/** Room DAO of tblDraw, as the tblDraw DAO (StateHolder) built by the database holds it. */
public final class DrawDao {
    public final Object database;
    public final Object insertAdapter;
    public final Object updateAdapter;
    public final Object deleteStatement;
    public final Object clearStatement;

    public DrawDao(StateHolder dao) {
        this.database = dao.values;
        this.insertAdapter = dao.listeners;
        this.updateAdapter = dao.keyListeners;
        this.deleteStatement = dao.globalListeners;
        this.clearStatement = dao.handler;
    }
}

package app.data;

import com.tallenix.app.db.AppDatabase;

import data.ParamDao;

/** The tblParam DAO that AppDatabase_Impl builds. */
public final class BackgroundTask extends ParamDao {

    public BackgroundTask(AppDatabase database) {
        super(database);
    }
}

/*
 * Opens the app database through Room: the delegate hands table creation and schema validation to
 * DrawSupport's static methods, drops the listed tables on a destructive migration, and passes
 * create, open and destructive-migration events to the AppDatabase held as the DrawSupport's
 * target. The same identity hash is given as both the current and the legacy hash, so a stored
 * hash must match this one.
 */
package app.task2;

import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.callbacks.DrawSupport;

import com.tallenix.app.db.AppDatabase;

import o1.b_2;

import u1.c_2;

/**
 * Room's RoomOpenHelper for the app database. Its delegate runs the schema code of DrawSupport
 * (create and validate the tables); the target of the DrawSupport is the database itself.
 */
public final class d_2 extends RoomOpenHelper {
    /** Identity hash that DrawSupport.createTables writes into room_master_table. */
    public static final String IDENTITY_HASH = "97560035163ad611dfd17bc8c65695f7";

    /**
     * dropAllTables drops exactly these names; a table left off this list survives a destructive
     * migration.
     */
    private static final String[] TABLES = {"tblClient", "tblLicenseInfo", "tblEventsPool", "tblEvent",
            "tblLottery", "tblDraw", "tblTicketConfig", "tblTicketSold", "tblTicketSoldSum", "tblPrinter",
            "tblParam", "tblTransaction"};

    public d_2(b_2 config, DrawSupport schema) {
        super(config.configuration, new SchemaDelegate(schema), IDENTITY_HASH, IDENTITY_HASH);
    }

    static final class SchemaDelegate extends RoomOpenHelper.Delegate {
        private final DrawSupport schema;

        SchemaDelegate(DrawSupport schema) {
            // Room compares this version with the one stored in the database to decide whether
            // migrations run.
            super(schema.type);
            this.schema = schema;
        }

        @Override
        protected void createAllTables(SupportSQLiteDatabase db) {
            DrawSupport.createTables(new c_2(db));
        }

        @Override
        protected void dropAllTables(SupportSQLiteDatabase db) {
            // IF EXISTS keeps the drop from failing when a table was never created.
            for (String table : TABLES) {
                db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
            }
            ((AppDatabase) schema.target).onDestructiveMigration(db);
        }

        @Override
        protected void onCreate(SupportSQLiteDatabase db) {
            ((AppDatabase) schema.target).onDatabaseCreated(db);
        }

        @Override
        protected void onOpen(SupportSQLiteDatabase db) {
            ((AppDatabase) schema.target).onDatabaseOpened(db);
        }

        @Override
        protected void onPreMigrate(SupportSQLiteDatabase db) {
            // Room drops full-text-search sync triggers before migrating so that they can be made
            // again afterwards.
            DBUtil.dropFtsSyncTriggers(db);
        }

        @Override
        protected void onPostMigrate(SupportSQLiteDatabase db) {
        }

        @Override
        protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            i0.g result;
            try {
                // onValidateSchema cannot throw IOException, so it is wrapped as an unchecked
                // exception.
                result = DrawSupport.validateSchema(new c_2(db));
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            // With isValid false, Room refuses to open the database and reports the expected and
            // found message.
            return new RoomOpenHelper.ValidationResult(result.isValid, result.expectedFoundMsg);
        }
    }
}

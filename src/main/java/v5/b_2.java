package v5;

import androidx.room.migration.Migration;

/** Room's Migration from one schema version to the next. */
public abstract class b_2 extends Migration {

    public b_2(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}

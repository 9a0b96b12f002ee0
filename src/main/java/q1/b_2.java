/*
 * Wraps one Room TableInfo.ForeignKey built from the referenced table, the delete and update
 * actions and both column lists; equals, hashCode and toString all defer to it.
 */
package q1;

import androidx.room.util.TableInfo;

import java.util.List;

/** Room's TableInfo.ForeignKey: referenced table, on delete, on update, columns, referenced columns. */
public final class b_2 {
    public final TableInfo.ForeignKey foreignKey;

    public b_2(String referenceTable, String onDelete, String onUpdate, List<String> columnNames, List<String> referenceColumnNames) {
        this.foreignKey = new TableInfo.ForeignKey(referenceTable, onDelete, onUpdate, columnNames, referenceColumnNames);
    }

    @Override
    public boolean equals(Object o) {
        // Equal only to another b_2 with an equal foreign key, so duplicates collapse in the sets
        // e_2 takes.
        return o instanceof b_2 && foreignKey.equals(((b_2) o).foreignKey);
    }

    @Override
    public int hashCode() {
        return foreignKey.hashCode();
    }

    @Override
    public String toString() {
        return foreignKey.toString();
    }
}

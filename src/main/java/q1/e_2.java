/*
 * Builds Room's TableInfo for a table either from the app's wrapper types or from a live database
 * through a(), so the expected and actual shapes can be compared with equals. The public
 * constructor unwraps each column, foreign key and index into Room's own types. The private
 * constructor only stores what TableInfo.read returned.
 */
package q1;

import androidx.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Room's TableInfo: the expected shape of one table, compared with the one that a(db, name) reads
 * from the open database.
 */
public final class e_2 {
    public final TableInfo info;

    public e_2(String name, Map<String, a_2> columns, Set<b_2> foreignKeys, Set<d_2> indices) {
        // Keys are copied unchanged, so each column stays under the name it was given.
        Map<String, TableInfo.Column> realColumns = new HashMap<>();
        for (Map.Entry<String, a_2> entry : columns.entrySet()) {
            realColumns.put(entry.getKey(), entry.getValue().column);
        }
        Set<TableInfo.ForeignKey> realForeignKeys = new HashSet<>();
        for (b_2 foreignKey : foreignKeys) {
            realForeignKeys.add(foreignKey.foreignKey);
        }
        Set<TableInfo.Index> realIndices = new HashSet<>();
        for (d_2 index : indices) {
            realIndices.add(index.index);
        }
        this.info = new TableInfo(name, realColumns, realForeignKeys, realIndices);
    }

    private e_2(TableInfo info) {
        this.info = info;
    }

    public static e_2 a(u1.c_2 database, String tableName) {
        // Reads the table's schema anew from the wrapped database on every call; nothing is
        // cached.
        return new e_2(TableInfo.read(database.database, tableName));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof e_2 && info.equals(((e_2) o).info);
    }

    @Override
    public int hashCode() {
        return info.hashCode();
    }

    @Override
    public String toString() {
        return info.toString();
    }
}

package q1;

import androidx.room.util.TableInfo;

import java.util.List;

/**
 * Room's TableInfo.Index: name, unique, columns and their sort orders. Room 2.3.0 compares
 * indices without the orders, so they are only kept.
 */
public final class d_2 {
    public final TableInfo.Index index;
    public final List<String> orders;

    public d_2(String name, boolean unique, List<String> columns, List<String> orders) {
        this.index = new TableInfo.Index(name, unique, columns);
        this.orders = orders;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof d_2 && index.equals(((d_2) o).index);
    }

    @Override
    public int hashCode() {
        return index.hashCode();
    }

    @Override
    public String toString() {
        return index.toString();
    }
}

package u1;

import androidx.room.util.TableInfo;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in name for androidx.room.util.TableInfo: hands on to it. a_2, b_2 and d_2 stand for TableInfo.Column,
 * TableInfo.ForeignKey and TableInfo.Index; a = TableInfo.read. Only AppDatabase_Impl uses it, and its values never
 * leave that class, so each stand-in just wraps the real value.
 */
public final class e_2 {
    public final TableInfo info;

    private e_2(TableInfo info) { this.info = info; }

    public e_2(String name, Map<String, a_2> columns, Set<b_2> foreignKeys, Set<d_2> indices) {
        Map<String, TableInfo.Column> c = new HashMap<>();
        for (Map.Entry<String, a_2> e : columns.entrySet()) c.put(e.getKey(), e.getValue().value);
        Set<TableInfo.ForeignKey> f = new HashSet<>();
        for (b_2 k : foreignKeys) f.add(k.value);
        Set<TableInfo.Index> i = new HashSet<>();
        for (d_2 k : indices) i.add(k.value);
        this.info = new TableInfo(name, c, f, i);
    }

    public static e_2 a(androidx.sqlite.db.SupportSQLiteDatabase db, String tableName) { return new e_2(TableInfo.read(db, tableName)); }

    @Override public boolean equals(Object o) { return o instanceof e_2 && info.equals(((e_2) o).info); }
    @Override public int hashCode() { return info.hashCode(); }
    @Override public String toString() { return info.toString(); }

    public static final class a_2 {
        public final TableInfo.Column value;
        public a_2(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
            value = new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom);
        }
    }

    public static final class b_2 {
        public final TableInfo.ForeignKey value;
        public b_2(String referenceTable, String onDelete, String onUpdate, List<String> columnNames, List<String> referenceColumnNames) {
            value = new TableInfo.ForeignKey(referenceTable, onDelete, onUpdate, columnNames, referenceColumnNames);
        }
    }

    public static final class d_2 {
        public final TableInfo.Index value;
        public d_2(String name, boolean unique, List<String> columns) { value = new TableInfo.Index(name, unique, columns); }
        public d_2(String name, boolean unique, List<String> columns, List<String> orders) { value = new TableInfo.Index(name, unique, columns, orders); }
    }
}

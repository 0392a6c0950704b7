// Stand-in for Room / androidx.sqlite (AAR only): see the class comment.
package androidx.room.util;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/** Stand-in for Room's runtime (AAR only): a table's schema, read with PRAGMA table_info to check a migration. */
public class TableInfo {
    public final String name;
    public final Map<String, Column> columns;
    public final Set<ForeignKey> foreignKeys;
    public final Set<Index> indices;

    public TableInfo(String name, Map<String, Column> columns, Set<ForeignKey> foreignKeys, Set<Index> indices) {
        this.name = name;
        this.columns = Collections.unmodifiableMap(columns);
        this.foreignKeys = Collections.unmodifiableSet(foreignKeys);
        this.indices = indices == null ? null : Collections.unmodifiableSet(indices);
    }

    public static TableInfo read(SupportSQLiteDatabase database, String tableName) {
        Map<String, Column> columns = new HashMap<>();
        try (Cursor cursor = database.query("PRAGMA table_info(`" + tableName + "`)")) {
            int nameIndex = cursor.getColumnIndex("name");
            int typeIndex = cursor.getColumnIndex("type");
            int notNullIndex = cursor.getColumnIndex("notnull");
            int pkIndex = cursor.getColumnIndex("pk");
            while (cursor.moveToNext()) {
                String name = cursor.getString(nameIndex);
                columns.put(name, new Column(name, cursor.getString(typeIndex), cursor.getInt(notNullIndex) != 0,
                        cursor.getInt(pkIndex)));
            }
        }
        return new TableInfo(tableName, columns, new HashSet<>(), null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TableInfo)) return false;
        TableInfo other = (TableInfo) o;
        if (!Objects.equals(name, other.name)) return false;
        if (!columns.equals(other.columns)) return false;
        if (!foreignKeys.equals(other.foreignKeys)) return false;
        if (indices == null || other.indices == null) return true;
        return indices.equals(other.indices);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, columns, foreignKeys);
    }

    @Override
    public String toString() {
        return "TableInfo{name='" + name + "', columns=" + columns + ", foreignKeys=" + foreignKeys + ", indices=" + indices + '}';
    }

    public static class Column {
        public final String name;
        public final String type;
        public final boolean notNull;
        public final int primaryKeyPosition;

        /**
         * No default value is kept, unlike Room's Column, which also stores the column's default
         * and compares it.
         */
        public Column(String name, String type, boolean notNull, int primaryKeyPosition) {
            this.name = name;
            this.type = type;
            this.notNull = notNull;
            this.primaryKeyPosition = primaryKeyPosition;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Column)) return false;
            Column other = (Column) o;
            // The upper-cased declared type is compared here, unlike Room, which compares the type
            // affinity, so a column typed INT does not equal one typed INTEGER.
            return primaryKeyPosition == other.primaryKeyPosition && Objects.equals(name, other.name)
                    && notNull == other.notNull
                    && Objects.equals(type == null ? null : type.toUpperCase(Locale.US),
                    other.type == null ? null : other.type.toUpperCase(Locale.US));
        }

        @Override
        public int hashCode() {
            return Objects.hash(name, notNull, primaryKeyPosition);
        }

        @Override
        public String toString() {
            return "Column{name='" + name + "', type='" + type + "', notNull=" + notNull + ", primaryKeyPosition=" + primaryKeyPosition + '}';
        }
    }

    public static class ForeignKey {
        public final String referenceTable;

        public ForeignKey(String referenceTable) {
            this.referenceTable = referenceTable;
        }

        @Override
        public boolean equals(Object o) {
            // Only the referenced table is compared, unlike Room, which also compares the delete
            // and update actions and both column lists.
            return o instanceof ForeignKey && Objects.equals(referenceTable, ((ForeignKey) o).referenceTable);
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(referenceTable);
        }
    }

    public static class Index {
        public final String name;

        public Index(String name) {
            this.name = name;
        }

        @Override
        public boolean equals(Object o) {
            // Only the name is compared, unlike Room, which also compares uniqueness and the
            // indexed columns.
            return o instanceof Index && Objects.equals(name, ((Index) o).name);
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(name);
        }
    }
}

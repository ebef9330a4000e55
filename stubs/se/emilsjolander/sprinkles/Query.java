// Stand-in for the Sprinkles ORM library (not served by any registry): raw SQL queries read onto @Column fields.
package se.emilsjolander.sprinkles;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public final class Query {

    private Query() {
    }

    public static <T extends QueryResult> OneQuery<T> one(Class<T> clazz, String sql, Object... args) {
        return new OneQuery<T>(clazz, sql, args);
    }

    public static <T extends QueryResult> ManyQuery<T> many(Class<T> clazz, String sql, Object... args) {
        return new ManyQuery<T>(clazz, sql, args);
    }

    static <T> List<T> run(Class<T> clazz, String sql, Object[] args, int limit) {
        String[] sqlArgs = new String[args == null ? 0 : args.length];
        for (int i = 0; i < sqlArgs.length; i++) {
            sqlArgs[i] = String.valueOf(args[i]);
        }
        List<T> rows = new ArrayList<T>();
        Cursor cursor = Sprinkles.getDatabase().rawQuery(sql, sqlArgs);
        try {
            while ((limit < 0 || rows.size() < limit) && cursor.moveToNext()) {
                rows.add(ColumnFields.fromCursor(clazz, cursor));
            }
        } finally {
            cursor.close();
        }
        return rows;
    }

    public static final class OneQuery<T extends QueryResult> {
        private final Class<T> clazz;
        private final String sql;
        private final Object[] args;

        OneQuery(Class<T> clazz, String sql, Object[] args) {
            this.clazz = clazz;
            this.sql = sql;
            this.args = args;
        }

        // The first row, or null when there is none.
        public T get() {
            List<T> rows = run(clazz, sql, args, 1);
            return rows.isEmpty() ? null : rows.get(0);
        }
    }

    public static final class ManyQuery<T extends QueryResult> {
        private final Class<T> clazz;
        private final String sql;
        private final Object[] args;

        ManyQuery(Class<T> clazz, String sql, Object[] args) {
            this.clazz = clazz;
            this.sql = sql;
            this.args = args;
        }

        /**
         * All rows are read into a list before this returns, so close() has nothing to release,
         * while Sprinkles' CursorList wraps the open query cursor and reads rows from it.
         */
        public CursorList<T> get() {
            return new CursorList<T>(run(clazz, sql, args, -1));
        }
    }
}

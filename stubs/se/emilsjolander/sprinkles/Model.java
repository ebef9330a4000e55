// Stand-in for the Sprinkles ORM library (not served by any registry): a row of a @Table, saved with replace semantics.
package se.emilsjolander.sprinkles;

import android.database.sqlite.SQLiteDatabase;

import se.emilsjolander.sprinkles.annotations.Table;

public abstract class Model implements QueryResult {

    // Writes every @Column field; a row with the same @Key value is replaced.
    public void save() {
        Table table = getClass().getAnnotation(Table.class);
        if (table == null) {
            throw new IllegalStateException(getClass().getName() + " has no @Table");
        }
        Sprinkles.getDatabase().insertWithOnConflict(table.value(), null,
                ColumnFields.toValues(this), SQLiteDatabase.CONFLICT_REPLACE);
    }
}

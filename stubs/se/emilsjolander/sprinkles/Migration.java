// Stand-in for the Sprinkles ORM library (not served by any registry): one schema step, run once per database version.
package se.emilsjolander.sprinkles;

import android.database.sqlite.SQLiteDatabase;

public abstract class Migration {

    protected void onPreMigrate() {
    }

    protected abstract void doMigration(SQLiteDatabase db);

    protected void onPostMigrate() {
    }
}

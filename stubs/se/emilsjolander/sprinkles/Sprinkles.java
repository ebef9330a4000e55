// Stand-in for the Sprinkles ORM library (not served by any registry): only the members this app calls, over android.database.sqlite.
package se.emilsjolander.sprinkles;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public final class Sprinkles {

    static final String DATABASE_NAME = "sprinkles.db";

    // Replaced by every init call, so a new Application gets its own database and migrations.
    private static Sprinkles instance;

    private final Context context;
    private final List<Migration> migrations = new ArrayList<Migration>();
    private SQLiteDatabase database;

    private Sprinkles(Context context) {
        this.context = context;
    }

    public static synchronized Sprinkles init(Context context) {
        instance = new Sprinkles(context);
        return instance;
    }

    public synchronized void addMigration(Migration migration) {
        migrations.add(migration);
    }

    static SQLiteDatabase getDatabase() {
        Sprinkles current;
        synchronized (Sprinkles.class) {
            current = instance;
        }
        if (current == null) {
            throw new IllegalStateException("Sprinkles.init(Context) has not been called");
        }
        return current.openDatabase();
    }

    private synchronized SQLiteDatabase openDatabase() {
        if (database == null) {
            database = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
        }
        // Version N means the first N migrations have run.
        for (int version = database.getVersion(); version < migrations.size(); version++) {
            Migration migration = migrations.get(version);
            migration.onPreMigrate();
            database.beginTransaction();
            try {
                migration.doMigration(database);
                database.setVersion(version + 1);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
            migration.onPostMigrate();
        }
        return database;
    }
}

package b.u;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Looper;

/**
 * Stand-in for the Room database base class: one SQLite file through SQLiteOpenHelper, whose
 * subclass creates the schema in onCreate.
 */
public abstract class f extends SQLiteOpenHelper {

    public f(Context context, String name, int version) {
        super(context, name, null, version);
    }

    /** Refuses the main thread, where a query could block the UI. */
    public void b() {
        if (Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread");
        }
    }

    /** Begins a transaction. */
    public void c() {
        getWritableDatabase().beginTransaction();
    }

    /** Marks the transaction successful. */
    public void l() {
        getWritableDatabase().setTransactionSuccessful();
    }

    /** Ends the transaction. */
    public void g() {
        getWritableDatabase().endTransaction();
    }
}

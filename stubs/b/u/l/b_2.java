package b.u.l;

import android.database.Cursor;
import android.os.CancellationSignal;

/**
 * Stand-in for Room's query helper: runs a query on the database.
 */
public class b_2 {

    public static Cursor b(b.u.f database, b.u.h query, boolean maybeCopy, CancellationSignal signal) {
        return database.getReadableDatabase().rawQuery(query.sql, null, signal);
    }
}

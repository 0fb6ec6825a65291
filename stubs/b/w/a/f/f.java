package b.w.a.f;

import android.database.sqlite.SQLiteStatement;

/**
 * Stand-in for the SQLite support library's statement: wraps a compiled SQLiteStatement.
 */
public class f {
    public final SQLiteStatement k;

    public f(SQLiteStatement k) {
        this.k = k;
    }

    /** Executes the statement and returns the count of rows changed. */
    public int b() {
        return k.executeUpdateDelete();
    }
}

package b.s.u;

import android.database.Cursor;

/**
 * Stand-in for Room's cursor helper.
 */
public class b_2 {

    /** The column's index; throws IllegalArgumentException when the cursor has no such column. */
    public static int z(Cursor cursor, String name) {
        return cursor.getColumnIndexOrThrow(name);
    }
}

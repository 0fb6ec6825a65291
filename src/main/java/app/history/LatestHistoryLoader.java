/*
 * Restores the most recently updated fileHistory entry into MainActivity. It first counts the
 * rows. With at least one row, it loads the row with the largest lastUpdatedOn, stores its
 * fileName in activity.currentFileName and posts a HistoryLabelUpdater to show its text. With no
 * rows, it builds a fresh name from the clock. Each cursor and query is closed in a finally block,
 * even if reading throws.
 */
package app.history;

import android.database.Cursor;

import com.VoiceTypingInMalayalam.SpeechToTextMalayalam.MainActivity;

public class LatestHistoryLoader implements Runnable {

    public final MainActivity activity;

    @Override
    public void run() {
        HistoryEntry entry;
        HistoryDaoImpl impl = (HistoryDaoImpl) this.activity.database.historyDao();
        b.u.h countQuery = b.u.h.f("SELECT COUNT(*) from fileHistory", 0);
        impl.database.b();
        Cursor countCursor = b.u.l.b_2.b(impl.database, countQuery, false, null);
        int histCount;
        try {
            // An empty cursor counts as zero rows, which leads to the fresh-name branch.
            if (countCursor.moveToFirst()) {
                histCount = countCursor.getInt(0);
            } else {
                histCount = 0;
            }
        } finally {
            countCursor.close();
            countQuery.q();
        }
        if (histCount > 0) {
            // Several rows can share the largest lastUpdatedOn; only the first row the cursor
            // returns is used.
            b.u.h query = b.u.h.f("SELECT * FROM fileHistory where lastUpdatedOn = (SELECT MAX(lastUpdatedOn) FROM fileHistory)", 0);
            impl.database.b();
            Cursor cursor = b.u.l.b_2.b(impl.database, query, false, null);
            try {
                int idColumn = b.s.u.b_2.z(cursor, "id");
                int fileNameColumn = b.s.u.b_2.z(cursor, "fileName");
                int fileTextColumn = b.s.u.b_2.z(cursor, "fileText");
                int createdOnColumn = b.s.u.b_2.z(cursor, "createdOn");
                int lastUpdatedOnColumn = b.s.u.b_2.z(cursor, "lastUpdatedOn");
                int isFavColumn = b.s.u.b_2.z(cursor, "isFav");
                if (cursor.moveToFirst()) {
                    // isFav is stored as an integer, so any nonzero value reads back as true.
                    entry = new HistoryEntry(cursor.getLong(idColumn), cursor.getString(fileNameColumn), cursor.getString(fileTextColumn), cursor.getLong(createdOnColumn), cursor.getLong(lastUpdatedOnColumn), cursor.getInt(isFavColumn) != 0);
                } else {
                    entry = null;
                }
            } finally {
                cursor.close();
                query.q();
            }


            this.activity.currentFileName = entry.fileName;
            // speechTextView is a view, so its update is posted to the UI thread, while
            // currentFileName is set directly on this thread.
            this.activity.runOnUiThread(new HistoryLabelUpdater(this, entry));
        } else {
            // No history yet: use the current time as the new file name
            this.activity.currentFileName = String.valueOf(System.currentTimeMillis());
        }
    }

    public LatestHistoryLoader(MainActivity activity) {
        this.activity = activity;
    }
}

/*
 * Clears and reloads the data behind ListActivity in the background; DeleteAllConfirmListener
 * starts it. On the history screen (activity.isHistory true) it deletes every fileHistory row. On
 * the favorites screen it only sets isFav to 0 on all rows and keeps the entries. Either way it
 * then rereads the rows that screen shows, sorted by fileName descending, and stores the new list
 * in activity.historyList. Write statements are handed back, and cursors and queries closed, in
 * finally blocks, even when a step throws.
 */
package app.history;

import android.database.Cursor;
import android.util.Log;

import com.VoiceTypingInMalayalam.SpeechToTextMalayalam.ListActivity;

import java.util.ArrayList;

public class ReloadHistoryTask implements Runnable {
    public final ListActivity activity;

    @Override
    public void run() {
        Log.d("MYAPP227", "START: deleteAllData_run");
        HistoryDaoImpl dao = (HistoryDaoImpl) activity.database.historyDao();
        ArrayList<HistoryEntry> list;
        if (activity.isHistory) {
            // History screen: delete every entry, then reload the list
            dao.database.b();
            // The delete completes before the reread, so unless another thread inserts in between,
            // the list read next is empty.
            b.w.a.f.f statement = dao.deleteAllStatement.a();
            dao.database.c();
            try {
                statement.b();
                dao.database.l();
            } finally {
                dao.database.g();
                dao.deleteAllStatement.c(statement);
            }
            b.u.h query = b.u.h.f("SELECT * from fileHistory  ORDER BY fileName DESC", 0);
            dao.database.b();
            Cursor cursor = b.u.l.b_2.b(dao.database, query, false, null);
            try {
                int idColumn = b.s.u.b_2.z(cursor, "id");
                int fileNameColumn = b.s.u.b_2.z(cursor, "fileName");
                int fileTextColumn = b.s.u.b_2.z(cursor, "fileText");
                int createdOnColumn = b.s.u.b_2.z(cursor, "createdOn");
                int lastUpdatedOnColumn = b.s.u.b_2.z(cursor, "lastUpdatedOn");
                int isFavColumn = b.s.u.b_2.z(cursor, "isFav");
                // The list is sized to the row count up front. moveToNext starts before the first
                // row, so the loop visits every row exactly once.
                list = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    list.add(new HistoryEntry(cursor.getLong(idColumn), cursor.getString(fileNameColumn), cursor.getString(fileTextColumn), cursor.getLong(createdOnColumn), cursor.getLong(lastUpdatedOnColumn), cursor.getInt(isFavColumn) != 0));
                }
            } finally {
                cursor.close();
                query.q();
            }
        } else {
            // Favorites screen: unmark all favorites, then reload the favorites
            dao.database.b();
            // Clearing the flag runs before the isFav = 1 query, so that query returns no rows
            // unless another write lands in between.
            b.w.a.f.f statement = dao.clearFavoritesStatement.a();
            dao.database.c();
            try {
                statement.b();
                dao.database.l();
            } finally {
                dao.database.g();
                dao.clearFavoritesStatement.c(statement);
            }
            b.u.h query = b.u.h.f("SELECT * from fileHistory where isFav = 1 ORDER BY fileName DESC", 0);
            dao.database.b();
            Cursor cursor = b.u.l.b_2.b(dao.database, query, false, null);
            try {
                int idColumn = b.s.u.b_2.z(cursor, "id");
                int fileNameColumn = b.s.u.b_2.z(cursor, "fileName");
                int fileTextColumn = b.s.u.b_2.z(cursor, "fileText");
                int createdOnColumn = b.s.u.b_2.z(cursor, "createdOn");
                int lastUpdatedOnColumn = b.s.u.b_2.z(cursor, "lastUpdatedOn");
                int isFavColumn = b.s.u.b_2.z(cursor, "isFav");
                list = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    // Same row mapping as the history branch; any nonzero isFav reads as true.
                    list.add(new HistoryEntry(cursor.getLong(idColumn), cursor.getString(fileNameColumn), cursor.getString(fileTextColumn), cursor.getLong(createdOnColumn), cursor.getLong(lastUpdatedOnColumn), cursor.getInt(isFavColumn) != 0));
                }
            } finally {
                cursor.close();
                query.q();
            }
        }
        // historyList is replaced from this background thread; nothing here refreshes a view that
        // shows it.
        activity.historyList = list;
        Log.d("MYAPP227", "FINISH: deleteAllHistory_run");
    }

    public ReloadHistoryTask(ListActivity activity) {
        this.activity = activity;
    }
}

/*
 * Shows saved rows in a list, either all of them or only those marked favourite, as chosen by the
 * boolean "IsHistory" intent extra. onCreate sets the title and the delete-all confirmation, then
 * queues loadHistory on AsyncTask's background executor. loadHistory reads the rows through the
 * cursor helpers, builds HistoryEntry objects and hands the list to TranslationHistoryAdapter back
 * on the UI thread.
 */
package com.VoiceTypingInMalayalam.SpeechToTextMalayalam;

import android.app.Activity;
import android.app.AlertDialog;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

import app.history.CancelDialogListener;
import app.history.DeleteAllConfirmListener;
import app.history.HistoryDaoImpl;
import app.history.HistoryDatabase;
import app.history.HistoryEntry;
import app.history.TranslationHistoryAdapter;

/**
 * Lists the whole history, or the favourites only when the "IsHistory" extra is false.
 */
public class ListActivity extends Activity {
    public boolean isHistory;
    public HistoryDatabase database;
    public ArrayList<HistoryEntry> historyList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        // A missing extra counts as true, so the screen lists every row unless a caller passes
        // false.
        isHistory = getIntent().getBooleanExtra("IsHistory", true);
        setTitle(isHistory ? R.string.nav_history : R.string.nav_fav);
        database = new HistoryDatabase(this);
        // Queued off the main thread because the database check in loadHistory throws on the main
        // looper.
        AsyncTask.execute(this::loadHistory);
        findViewById(R.id.deleteAllButton).setOnClickListener(v -> new AlertDialog.Builder(this)
                .setMessage(isHistory ? R.string.delete_all_history_confirm : R.string.delete_all_fav_confirm)
                .setPositiveButton(R.string.yes, new DeleteAllConfirmListener(this))
                .setNegativeButton(R.string.no, new CancelDialogListener(this))
                .show());
    }

    private void loadHistory() {
        HistoryDaoImpl dao = (HistoryDaoImpl) database.historyDao();
        // Both queries order by the fileName text, not by time, so "2000" comes before "1000"; no
        // arguments are bound, hence the 0.
        b.u.h query = b.u.h.f(isHistory ? "SELECT * from fileHistory  ORDER BY fileName DESC"
                : "SELECT * from fileHistory where isFav = 1 ORDER BY fileName DESC", 0);
        // Throws IllegalStateException if called on the main thread, which is why onCreate runs
        // this method through AsyncTask.
        dao.database.b();
        Cursor cursor = b.u.l.b_2.b(dao.database, query, false, null);
        ArrayList<HistoryEntry> list = new ArrayList<>(cursor.getCount());
        try {
            while (cursor.moveToNext()) {
                // Columns are looked up by name, so a missing column throws
                // IllegalArgumentException instead of reading the wrong one; any non-zero isFav
                // becomes true.
                list.add(new HistoryEntry(cursor.getLong(b.s.u.b_2.z(cursor, "id")), cursor.getString(b.s.u.b_2.z(cursor, "fileName")),
                        cursor.getString(b.s.u.b_2.z(cursor, "fileText")), cursor.getLong(b.s.u.b_2.z(cursor, "createdOn")),
                        cursor.getLong(b.s.u.b_2.z(cursor, "lastUpdatedOn")), cursor.getInt(b.s.u.b_2.z(cursor, "isFav")) != 0));
            }
        } finally {
            // Runs even when building an entry throws, so the cursor is closed and the query
            // released either way.
            cursor.close();
            query.q();
        }
        historyList = list;
        // The adapter is set on the UI thread because views may only be touched there; until then
        // the list stays empty.
        runOnUiThread(() -> ((ListView) findViewById(R.id.historyListView)).setAdapter(new TranslationHistoryAdapter(this, historyList)));
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void handleException(Exception e) {
        showMessage(e.getMessage());
    }
}

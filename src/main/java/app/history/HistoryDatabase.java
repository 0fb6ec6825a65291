/*
 * Defines the SQLite schema behind the history screens, which is version 1 of fileHistory.db with
 * a single fileHistory table, and hands out one HistoryDaoImpl bound to this helper.
 */
package app.history;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * The app's SQLite file. It holds the fileHistory table, one row per HistoryEntry.
 */
public class HistoryDatabase extends b.u.f {
    private final HistoryDaoImpl historyDao = new HistoryDaoImpl(this);

    public HistoryDatabase(Context context) {
        super(context, "fileHistory.db", 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // createdOn, lastUpdatedOn and isFav are NOT NULL, so every insert must supply all three.
        db.execSQL("CREATE TABLE fileHistory (id INTEGER PRIMARY KEY AUTOINCREMENT, fileName TEXT, fileText TEXT, createdOn INTEGER NOT NULL, lastUpdatedOn INTEGER NOT NULL, isFav INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public HistoryDao historyDao() {
        return historyDao;
    }
}

/*
 * Marks the entry currently open in MainActivity as a favorite, using the row id parsed from
 * activity.currentFileName.
 */
package app.history;

import com.VoiceTypingInMalayalam.SpeechToTextMalayalam.MainActivity;

public class MarkFavoriteRunnable implements Runnable {
    public final MainActivity activity;

    @Override
    public void run() {
        HistoryDaoImpl impl = (HistoryDaoImpl) this.activity.database.historyDao();
        // currentFileName must hold a decimal long; otherwise Long.parseLong throws
        // NumberFormatException before any database call. An id that matches no row updates
        // nothing.
        long id = Long.parseLong(this.activity.currentFileName);
        impl.database.b();
        b.w.a.f.f statement = impl.setFavoriteStatement.a();
        // isFav = 1 for the row whose id is the current file name
        statement.k.bindLong(1, 1);
        statement.k.bindLong(2, id);
        impl.database.c();
        try {
            statement.b();
            impl.database.l();
        } finally {
            impl.database.g();
            // The statement is handed back to setFavoriteStatement in finally, whether or not the
            // update throws.
            impl.setFavoriteStatement.c(statement);
        }
    }

    public MarkFavoriteRunnable(MainActivity activity) {
        this.activity = activity;
    }
}

/*
 * Holds one statement object for each write against the fileHistory table, all built once in the
 * constructor over the same database instance. Callers such as MarkFavoriteRunnable and
 * ReloadHistoryTask cast historyDao() to this class and use these fields directly. Each caller
 * takes a statement, binds its ? slots in order, executes it, and hands it back in a finally
 * block.
 */
package app.history;

public final class HistoryDaoImpl implements HistoryDao {
    public final b.u.f database;
    public final b.u.j clearFavoritesStatement;
    public final b.u.j deleteAllStatement;
    public final b.u.j setFavoriteStatement;
    public final b.u.b_2<HistoryEntry> insertionAdapter;
    public final b.u.j updateEntryStatement;

    private final class InsertEntryAdapter extends b.u.b_2<HistoryEntry> {
        InsertEntryAdapter(b.u.f database) {
            super(database);
        }

        @Override
        public String b() {
            // nullif(?, 0) turns a bound id of 0 into NULL, so an entry built with id 0 is written
            // without an explicit id. Under INSERT OR REPLACE, a row that conflicts on a unique
            // key is replaced rather than rejected.
            return "INSERT OR REPLACE INTO `fileHistory` (`id`,`fileName`,`fileText`,`createdOn`,`lastUpdatedOn`,`isFav`) VALUES (nullif(?, 0),?,?,?,?,?)";
        }

        @Override
        public void d(b.w.a.f.f statement, HistoryEntry historyEntry) {
            statement.k.bindLong(1, historyEntry.id);
            if (historyEntry.fileName == null) {
                statement.k.bindNull(2);
            } else {
                statement.k.bindString(2, historyEntry.fileName);
            }
            if (historyEntry.fileText == null) {
                statement.k.bindNull(3);
            } else {
                statement.k.bindString(3, historyEntry.fileText);
            }
            statement.k.bindLong(4,historyEntry.createdOn);
            statement.k.bindLong(5, historyEntry.lastUpdatedOn);
            // The boolean is stored as an integer, true as 1 and false as 0; readers turn it back
            // with != 0.
            statement.k.bindLong(6, historyEntry.isFav ? 1 : 0);
        }
    }

    private final class DeleteAllStatement extends b.u.j {
        DeleteAllStatement(b.u.f database) {
            super(database);
        }

        @Override
        public String b() {
            return "DELETE FROM fileHistory";
        }
    }

    private final class ClearFavoritesStatement extends b.u.j {
        ClearFavoritesStatement(b.u.f database) {
            super(database);
        }

        @Override
        public String b() {
            return "UPDATE fileHistory SET isFav = 0";
        }
    }

    private final class UpdateEntryStatement extends b.u.j {
        UpdateEntryStatement(b.u.f database) {
            super(database);
        }

        @Override
        public String b() {
            // The bind order is fileName, fileText, lastUpdatedOn, then id; createdOn and isFav
            // are left unchanged.
            return "UPDATE fileHistory SET fileName=?, fileText=?, lastUpdatedOn=? WHERE id=?";
        }
    }

    private final class SetFavoriteStatement extends b.u.j {
        SetFavoriteStatement(b.u.f database) {
            super(database);
        }

        @Override
        public String b() {
            // Slot 1 takes the isFav value and slot 2 the id, which is the order
            // MarkFavoriteRunnable binds them in.
            return "UPDATE fileHistory SET isFav=? WHERE id=?";
        }
    }

    public HistoryDaoImpl(b.u.f database) {
        this.database = database;
        this.insertionAdapter = new InsertEntryAdapter(database);
        this.deleteAllStatement = new DeleteAllStatement(database);
        this.clearFavoritesStatement = new ClearFavoritesStatement(database);
        this.updateEntryStatement = new UpdateEntryStatement(database);
        this.setFavoriteStatement = new SetFavoriteStatement(database);
    }
}

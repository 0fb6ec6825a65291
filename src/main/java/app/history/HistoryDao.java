package app.history;

/**
 * Data access for the fileHistory table. Callers use HistoryDaoImpl's statements directly.
 */
public interface HistoryDao {
}

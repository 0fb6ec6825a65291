/*
 * Plain row object for the fileHistory table, with one field per column; timestamps are epoch
 * milliseconds from System.currentTimeMillis().
 */
package app.history;

public class HistoryEntry {

    public long id;
    public String fileName;
    public String fileText;
    public long createdOn;
    public long lastUpdatedOn;
    public boolean isFav;

    public HistoryEntry() {
    }

    /**
     * Builds a new entry: both timestamps are stamped with the current time and isFav starts
     * false. The two clock reads can differ by a millisecond.
     */
    public HistoryEntry(long id, String fileName, String fileText) {
        this.id = id;
        this.fileName = fileName;
        this.fileText = fileText;
        this.createdOn = System.currentTimeMillis();
        this.lastUpdatedOn = System.currentTimeMillis();
        this.isFav = false;
    }

    /**
     * Rebuilds an entry from a stored row, keeping every column exactly as read.
     */
    public HistoryEntry(long id, String fileName, String fileText, long createdOn,long lastUpdatedOn, boolean isFav) {
        this.id = id;
        this.fileName = fileName;
        this.fileText = fileText;
        this.createdOn = createdOn;
        this.lastUpdatedOn = lastUpdatedOn;
        this.isFav = isFav;
    }
}

/*
 * LatestHistoryLoader posts this Runnable with runOnUiThread, so the loaded entry's fileText is
 * written into speechTextView on the UI thread.
 */
package app.history;

public final class HistoryLabelUpdater implements Runnable {
    public final LatestHistoryLoader task;
    public final HistoryEntry entry;

    @Override
    public final void run() {
        this.task.activity.speechTextView.setText(this.entry.fileText);
    }

    public HistoryLabelUpdater(LatestHistoryLoader task,  HistoryEntry entry) {
        this.task = task;
        this.entry = entry;
    }
}

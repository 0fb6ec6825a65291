/*
 * Confirmation handler for clearing the list screen. It starts ReloadHistoryTask in the
 * background, shows a history or favorites success message chosen by activity.isHistory, and
 * closes the activity.
 */
package app.history;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.util.Log;

import com.VoiceTypingInMalayalam.SpeechToTextMalayalam.ListActivity;
import com.VoiceTypingInMalayalam.SpeechToTextMalayalam.R;

public class DeleteAllConfirmListener implements DialogInterface.OnClickListener {
    public final ListActivity activity;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Log.d("MYAPP227", "START: deleteAllData");
        try {
            // AsyncTask.execute returns at once, so the message and finish() below run without
            // waiting for the database work.
            AsyncTask.execute(new ReloadHistoryTask(activity));
            activity.showMessage(activity.isHistory ? activity.getString(R.string.delete_all_history_success) : activity.getString(R.string.delete_all_fav_success));
            activity.finish();
        } catch (Exception e) {
            activity.handleException(e);
        }
        Log.d("MYAPP227", "FINISH: deleteAllData");
    }

    public DeleteAllConfirmListener(ListActivity activity) {
        this.activity = activity;
    }
}

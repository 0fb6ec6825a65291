/*
 * Dialog button handler whose only action is dialog.cancel(); the ListActivity passed to the
 * constructor is not kept.
 */
package app.history;

import android.content.DialogInterface;

import com.VoiceTypingInMalayalam.SpeechToTextMalayalam.ListActivity;

public class CancelDialogListener implements DialogInterface.OnClickListener {

    public CancelDialogListener(ListActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}

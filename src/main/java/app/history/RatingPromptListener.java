/*
 * Completion callback for a c.e.b.c.l.i<Boolean> task. It calls activity.handleTaskSuccess() only
 * when task.p() returns true and otherwise does nothing.
 */
package app.history;

import com.VoiceTypingInMalayalam.SpeechToTextMalayalam.MainActivity;

public class RatingPromptListener implements c.e.b.c.l.d_2<Boolean> {
    public final MainActivity activity;

    @Override
    public void a(c.e.b.c.l.i<Boolean> task) {
        if (task.p()) {
            this.activity.handleTaskSuccess();
        }
    }

    public RatingPromptListener(MainActivity activity) {
        this.activity = activity;
    }
}

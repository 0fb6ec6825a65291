/*
 * Implements c.e.b.c.a.w.c_2 with empty bodies, so neither construction nor a() changes any state.
 */
package app.history;

import com.VoiceTypingInMalayalam.SpeechToTextMalayalam.MainActivity;

public class AdInitListener implements c.e.b.c.a.w.c_2 {

    public AdInitListener(MainActivity activity) {
    }

    @Override
    public void a(c.e.b.c.a.w.b_2 status) {
    }
}

/*
 * Handles three callbacks from the c.e.b.c.a.j base for the MainActivity reached through
 * activityHolder.activity. a() and b() both drop the activity's interstitialAd reference. Only a()
 * then calls onInterstitialClosed(), and c() only logs.
 */
package app.history;

import android.util.Log;

import com.VoiceTypingInMalayalam.SpeechToTextMalayalam.MainActivity;

public class AdEventListener extends c.e.b.c.a.j {
    public final MainActivity.AdLoadListener activityHolder;

    @Override
    public void a() {
        // The field is cleared before onInterstitialClosed() runs, so that method already sees a
        // null interstitialAd.
        this.activityHolder.activity.interstitialAd = null;
        this.activityHolder.activity.onInterstitialClosed();
        Log.d("MYAPP227", "The ad was dismissed.");
    }

    @Override
    public void b(c.e.b.c.a.a_2 error) {
        this.activityHolder.activity.interstitialAd = null;
        Log.d("MYAPP227", "The ad failed to show.");
    }

    @Override
    public void c() {
        Log.d("MYAPP227", "The ad was shown.");
    }

    public AdEventListener(MainActivity.AdLoadListener activityHolder) {
        this.activityHolder = activityHolder;
    }
}

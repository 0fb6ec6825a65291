package c.e.b.c.a;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the ad SDK's full-screen ad; no ad service is reached and nothing is shown.
 */
public class InterstitialAd {
    private j callback;

    /** Hands a new ad to the callback at once. */
    public static void load(Context context, LoadCallback callback) {
        callback.onAdLoaded(new InterstitialAd());
    }

    public void setFullScreenContentCallback(j callback) {
        this.callback = callback;
    }

    /** Shows nothing: reports shown, then dismissed. */
    public void show(Activity activity) {
        callback.c();
        callback.a();
    }

    public interface LoadCallback {
        void onAdLoaded(InterstitialAd ad);
    }
}

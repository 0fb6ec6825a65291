package c.e.b.c.a;

import android.content.Context;

import c.e.b.c.a.w.b_2;
import c.e.b.c.a.w.c_2;

/**
 * Stand-in for the ad SDK's entry point; no ad service is reached.
 */
public final class MobileAds {

    /** Initialises at once and hands the listener a status. */
    public static void initialize(Context context, c_2 listener) {
        listener.a(new b_2());
    }
}

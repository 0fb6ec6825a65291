package com.google.android.play.core.review;

import android.app.Activity;

import c.e.b.c.l.i;

/**
 * Stand-in for the store's rating service; the store is not reached and no prompt is shown.
 */
public final class ReviewManager {

    /** Shows nothing and answers with a task that succeeded. */
    public static i<Boolean> requestRatingPrompt(Activity activity) {
        return new i<>(true);
    }
}

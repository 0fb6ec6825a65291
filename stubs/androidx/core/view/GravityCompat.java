package androidx.core.view;

import android.view.Gravity;

/**
 * Stand-in for androidx's GravityCompat: the start edge.
 */
public final class GravityCompat {
    public static final int START = Gravity.START;
}

package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.GravityCompat;

/**
 * Stand-in for androidx's DrawerLayout: a FrameLayout whose drawer is the child laid out at the
 * start edge (layout_gravity="start"), hidden until it is opened.
 */
public class DrawerLayout extends FrameLayout {

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        c(GravityCompat.START);
    }

    public void openDrawer(int gravity) {
        drawer(gravity).setVisibility(View.VISIBLE);
    }

    /** Closes the drawer at the given edge. */
    public void c(int gravity) {
        drawer(gravity).setVisibility(View.GONE);
    }

    private View drawer(int gravity) {
        for (int i = 0; i < getChildCount(); i++) {
            if (((LayoutParams) getChildAt(i).getLayoutParams()).gravity == gravity) {
                return getChildAt(i);
            }
        }
        throw new IllegalArgumentException("No drawer at gravity " + gravity);
    }
}

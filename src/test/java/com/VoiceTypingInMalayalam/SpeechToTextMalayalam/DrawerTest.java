/*
 * Robolectric tests for the drawer entries of MainActivity, each tapped by its child position in
 * nav_view. The first test fixes the order of the seven rows: history, favourites, a web page, a
 * feedback mail chooser, the privacy page, the store rating link and a share chooser, each checked
 * by the intent it starts. The second test shows that the rating row falls back to the store's web
 * page when only a browser can open links.
 */
package com.VoiceTypingInMalayalam.SpeechToTextMalayalam;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    /** Opens the drawer, taps the entry at that row and checks that the drawer closed again. */
    private static Intent tap(MainActivity activity, int row) {
        ViewGroup drawer = activity.findViewById(R.id.nav_view);
        activity.findViewById(R.id.menuButton).performClick();
        assertEquals(View.VISIBLE, drawer.getVisibility());
        // The tap must also close the drawer, which a GONE nav_view confirms.
        drawer.getChildAt(row).performClick();
        assertEquals(View.GONE, drawer.getVisibility());
        // Null when the tap started nothing, which then fails the caller's checks.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static Intent chosen(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // A chooser wraps the real intent in EXTRA_INTENT; this returns that inner intent.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void eachEntryStartsItsScreenOrLink() throws InterruptedException {
        MainActivity activity = MainActivityTest.start();
        String webLink = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();

        Intent history = tap(activity, 0);
        assertEquals(ListActivity.class.getName(), history.getComponent().getClassName());
        // getBoolean defaults to false here, so true proves the extra was set.
        assertEquals(true, history.getExtras().getBoolean("IsHistory"));
        // With true as the default, false can only come from an extra that was set to false.
        assertEquals(false, tap(activity, 1).getExtras().getBoolean("IsHistory", true));
        assertEquals(Uri.parse("https://www.example.com/demo"), tap(activity, 2).getData());

        Intent mail = chosen(tap(activity, 3));
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@example.com?subject=Feedback: Voice Typing in Malayalam&&body=Hello,", mail.getDataString());
        assertEquals("Feedback: ", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        assertEquals(Uri.parse("https://www.example.com/privacy"), tap(activity, 4).getData());
        assertEquals(Uri.parse("market://details?id=" + activity.getPackageName()), tap(activity, 5).getData());

        Intent share = chosen(tap(activity, 6));
        assertEquals("text/plain", share.getType());
        // The share text ends with the store web link built from the package name.
        assertEquals("Type in Malayalam with your voice.\n\n" + webLink, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateUsFallsBackToTheWebLinkWithoutAStoreApp() throws InterruptedException {
        MainActivity activity = MainActivityTest.start();
        String webLink = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        // Only the web link resolves, so the market link of row 5 has no activity to start.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(webLink)), browser);
        // From here, startActivity throws ActivityNotFoundException for any intent that nothing
        // resolves, as on a device without a store app.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertEquals(Uri.parse(webLink), tap(activity, 5).getData());
    }
}

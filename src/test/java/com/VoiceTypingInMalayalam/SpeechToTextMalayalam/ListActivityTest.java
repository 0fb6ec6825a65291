/*
 * Robolectric tests for ListActivity, reached through the real drawer intents of MainActivity so
 * the IsHistory extra is the one the app sends. Rows go straight into fileHistory through
 * MainActivityTest.saveRow before the screen opens. Each check waits on
 * MainActivityTest.waitForBackground, so loads and deletions queued on AsyncTask have finished and
 * their UI work has run. The tests cover ordering and row views, delete-all on both lists, and
 * cancelling the dialog.
 */
package com.VoiceTypingInMalayalam.SpeechToTextMalayalam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.DateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class ListActivityTest {

    /** Opens the list screen from the drawer entry at that row, with its rows loaded. */
    private static ListActivity open(int drawerRow) throws InterruptedException {
        MainActivity main = MainActivityTest.start();
        // The drawer is made visible directly instead of through the menu button, so its rows can
        // take the click.
        main.findViewById(R.id.nav_view).setVisibility(View.VISIBLE);
        ((android.view.ViewGroup) main.findViewById(R.id.nav_view)).getChildAt(drawerRow).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // setup runs the create, start and resume steps, and create queues loadHistory.
        ListActivity activity = Robolectric.buildActivity(ListActivity.class, intent).setup().get();
        // The adapter appears only after the background load and its runOnUiThread step have both
        // run.
        MainActivityTest.waitForBackground();
        return activity;
    }

    private static AlertDialog confirmDeleteAll(ListActivity activity) {
        activity.findViewById(R.id.deleteAllButton).performClick();
        // Returns the dialog the button just opened, so a test can press its buttons.
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    private static long count(ListActivity activity, String where) {
        // A null where counts every row of fileHistory.
        return DatabaseUtils.queryNumEntries(activity.database.getReadableDatabase(), "fileHistory", where);
    }

    @Test
    public void historyShowsEveryRowNewestNameFirst() throws InterruptedException {
        // Names "1000" and "2000", with matching times, let one assertion cover the descending
        // name order.
        MainActivityTest.saveRow("1000", "Old.", 1000, false);
        MainActivityTest.saveRow("2000", "Newest.", 2000, true);
        ListActivity activity = open(0);
        assertEquals("History", activity.getTitle().toString());
        ListView list = activity.findViewById(R.id.historyListView);
        // Both rows show in history, although only one is a favourite.
        assertEquals(2, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("2000", ((TextView) first.findViewById(R.id.fileName)).getText().toString());
        assertEquals("Newest.", ((TextView) first.findViewById(R.id.fileText)).getText().toString());
        // The row shows lastUpdatedOn, 2000 ms here, in the default date and time format.
        assertEquals(DateFormat.getDateTimeInstance().format(new Date(2000)), ((TextView) first.findViewById(R.id.updatedOn)).getText().toString());
        assertEquals("1000", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.fileName)).getText().toString());
    }

    @Test
    public void deleteAllOnHistoryEmptiesIt() throws InterruptedException {
        MainActivityTest.saveRow("1000", "Old.", 1000, false);
        ListActivity activity = open(0);
        confirmDeleteAll(activity).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The deletion runs in the background, so the count is read only after it finishes.
        MainActivityTest.waitForBackground();
        assertEquals(0, count(activity, null));
        assertEquals("History deleted", ShadowToast.getTextOfLatestToast());
        // Confirming on the history list also closes the screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deleteAllOnFavouritesOnlyUnmarksThem() throws InterruptedException {
        MainActivityTest.saveRow("1000", "Old.", 1000, true);
        MainActivityTest.saveRow("2000", "Newest.", 2000, true);
        ListActivity activity = open(1);
        assertEquals("Favourites", activity.getTitle().toString());
        assertEquals(2, ((ListView) activity.findViewById(R.id.historyListView)).getAdapter().getCount());
        confirmDeleteAll(activity).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MainActivityTest.waitForBackground();
        // Both rows remain after confirming on favourites; only their isFav flag is cleared.
        assertEquals(2, count(activity, null));
        assertEquals(0, count(activity, "isFav = 1"));
        assertEquals("Favourites removed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelChangesNothing() throws InterruptedException {
        MainActivityTest.saveRow("1000", "Old.", 1000, true);
        ListActivity activity = open(0);
        AlertDialog dialog = confirmDeleteAll(activity);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Any background work the cancel queued has run before the checks below.
        MainActivityTest.waitForBackground();
        assertFalse(dialog.isShowing());
        assertEquals(1, count(activity, "isFav = 1"));
        assertFalse(activity.isFinishing());
    }
}

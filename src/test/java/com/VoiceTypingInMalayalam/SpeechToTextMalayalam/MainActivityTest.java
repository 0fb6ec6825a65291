/*
 * Robolectric tests for MainActivity, plus static helpers shared with the other screen tests.
 * saveRow inserts history rows, start launches the activity and lets its background work finish,
 * and waitForBackground drains AsyncTask's serial executor and then the main looper. Recognition
 * results are fed through the shadow SpeechRecognizer, and saves are checked by reading the
 * current file's row back from the same database file. The ad and rating listeners are also called
 * directly to check how the activity reacts to each outcome.
 */
package com.VoiceTypingInMalayalam.SpeechToTextMalayalam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.widget.Button;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.history.AdEventListener;
import app.history.HistoryDatabase;
import app.history.RatingPromptListener;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Waits for the tasks queued on AsyncTask's serial executor, then runs what they posted. */
    static void waitForBackground() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // The serial executor runs tasks in order, so this latch task runs only after everything
        // queued before it.
        AsyncTask.execute(done::countDown);
        // If the latch is not released within 10 seconds, the test fails instead of hanging.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        // Then runs what the finished tasks posted to the main thread, such as runOnUiThread work.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void saveRow(String fileName, String fileText, long lastUpdatedOn, boolean isFav) {
        ContentValues values = new ContentValues();
        values.put("fileName", fileName);
        values.put("fileText", fileText);
        // createdOn gets the same time, because both columns are NOT NULL.
        values.put("createdOn", lastUpdatedOn);
        values.put("lastUpdatedOn", lastUpdatedOn);
        values.put("isFav", isFav ? 1 : 0);
        // A new helper on the application context opens the same fileHistory.db the activity uses;
        // id is left to AUTOINCREMENT, so it need not match the name.
        new HistoryDatabase(RuntimeEnvironment.getApplication()).getWritableDatabase().insert("fileHistory", null, values);
    }

    static MainActivity start() throws InterruptedException {
        // The wait lets the queued LatestHistoryLoader finish and show its result.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitForBackground();
        return activity;
    }

    private static void speak(MainActivity activity, String words) {
        Bundle bundle = new Bundle();
        // The results bundle holds a list of candidate phrases; here it holds only the one given.
        bundle.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(words)));
        shadowOf(activity.speechRecognizer).triggerOnResults(bundle);
    }

    /** Column 0 (fileText) or 1 (isFav) of the current file's row. */
    private static String saved(MainActivity activity, int column) {
        // Finds the row by id = currentFileName, which relies on saveText using the numeric name
        // as the id; the integer affinity of id turns the text argument into a number for the
        // comparison.
        try (Cursor cursor = activity.database.getReadableDatabase().rawQuery(
                "SELECT fileText, isFav FROM fileHistory WHERE id = ?", new String[]{activity.currentFileName})) {
            // Fails the test if the current file has no row yet.
            assertTrue(cursor.moveToFirst());
            // isFav reads back as "0" or "1".
            return cursor.getString(column);
        }
    }

    @Test
    public void startShowsTheNewestSavedText() throws InterruptedException {
        // Names and times both rise with age, so the row named 2000 is the newest by either
        // measure.
        saveRow("1000", "Old.", 1000, false);
        saveRow("2000", "Newest.", 2000, false);
        MainActivity activity = start();
        assertEquals("Newest.", activity.speechTextView.getText().toString());
        assertEquals("2000", activity.currentFileName);
    }

    @Test
    public void startWithEmptyHistoryNamesANewFileByTime() throws InterruptedException {
        MainActivity activity = start();
        // parseLong throws for a non-numeric name, so this call is itself the check.
        Long.parseLong(activity.currentFileName);
        assertEquals("", activity.speechTextView.getText().toString());
    }

    @Test
    public void speakWithoutPermissionAsksForIt() throws InterruptedException {
        MainActivity activity = start();
        // No permission was granted in this test, so the tap only asks for RECORD_AUDIO.
        activity.findViewById(R.id.speakButton).performClick();
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(0, activity.recognitionState);
    }

    @Test
    public void voiceTypingAppendsSentencesAndSavesThem() throws InterruptedException {
        // The grant must come before the tap, since clickSpeak checks the permission on every tap.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        MainActivity activity = start();
        Button speakButton = activity.findViewById(R.id.speakButton);
        speakButton.performClick();
        assertEquals("ml-IN", shadowOf(activity.speechRecognizer).getLastRecognizerIntent().getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        assertEquals("Stop", speakButton.getText().toString());
        speak(activity, "hello");
        assertEquals("Speak", speakButton.getText().toString());
        // Lets the save that followed the result run before the next phrase arrives.
        waitForBackground();
        speak(activity, "there");
        waitForBackground();
        // The two phrases are expected capitalised and joined as sentences, both on screen and in
        // the saved row.
        assertEquals("Hello. There.", activity.speechTextView.getText().toString());
        assertEquals("Hello. There.", saved(activity, 0));

        speakButton.performClick();
        // A no-match error after a second tap resets the button and leaves the text unchanged.
        shadowOf(activity.speechRecognizer).triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
        assertEquals("Speak", speakButton.getText().toString());
        assertEquals("Hello. There.", activity.speechTextView.getText().toString());
    }

    @Test
    public void favouriteButtonMarksTheCurrentFile() throws InterruptedException {
        MainActivity activity = start();
        // Without any tap, a result still reaches the listener and creates the row with isFav 0.
        speak(activity, "hello");
        waitForBackground();
        assertEquals("0", saved(activity, 1));
        activity.findViewById(R.id.favButton).performClick();
        waitForBackground();
        assertEquals("1", saved(activity, 1));
    }

    @Test
    public void backShowsTheLoadedAdThenCloses() throws InterruptedException {
        MainActivity activity = start();
        // Here the ad loads during onCreate, so back shows it; after it is dismissed, the field is
        // cleared and the screen finishes.
        activity.onBackPressed();
        assertNull(activity.interstitialAd);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedAdShowDropsTheAdAndStays() throws InterruptedException {
        MainActivity activity = start();
        // b is the callback for an ad that failed to show; calling it directly must drop the ad
        // without closing the screen.
        new AdEventListener(new MainActivity.AdLoadListener(activity)).b(new c.e.b.c.a.a_2("no fill"));
        assertNull(activity.interstitialAd);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void ratingPromptLogsOnlyWhenItSucceeded() throws InterruptedException {
        MainActivity activity = start();
        // start already ran the rating prompt, which logged this event.
        assertTrue(ShadowLog.getLogsForTag("MYAPP227").stream().anyMatch(log -> log.msg.equals("Event: RatingPrompt")));
        ShadowLog.clear();
        // After the log is cleared, the listener's a gets a task built from false, and nothing may
        // be logged.
        new RatingPromptListener(activity).a(new c.e.b.c.l.i<>(false));
        assertTrue(ShadowLog.getLogsForTag("MYAPP227").isEmpty());
    }
}

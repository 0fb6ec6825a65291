/*
 * Runs the voice typing screen: a tap on the speak button starts Malayalam speech recognition, and
 * onCreate wires the recognition listener, the favourite button, the drawer, ads and the rating
 * prompt to helper classes that call back into this activity's public fields and methods. The text
 * in speechTextView belongs to currentFileName, whose numeric name is also its row id.
 * onTextUpdated copies both on the UI thread, and saveText writes them on AsyncTask's serial
 * executor, updating the row or inserting it when none exists. recognitionState drives the button
 * label, and on back a loaded interstitial is shown instead of closing at once.
 */
package com.VoiceTypingInMalayalam.SpeechToTextMalayalam;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.review.ReviewManager;

import app.history.AdEventListener;
import app.history.AdInitListener;
import app.history.HistoryDaoImpl;
import app.history.HistoryDatabase;
import app.history.HistoryEntry;
import app.history.LatestHistoryLoader;
import app.history.MarkFavoriteRunnable;
import app.history.NavigationItemListener;
import app.history.RatingPromptListener;
import app.history.SpeechResultListener;
import c.e.b.c.a.InterstitialAd;
import c.e.b.c.a.MobileAds;

/**
 * The start screen: voice typing into one text that is saved as the current file.
 */
public class MainActivity extends Activity {
    public HistoryDatabase database;
    public String currentFileName;
    public TextView speechTextView;
    public SpeechRecognizer speechRecognizer;
    // 0 idle, 1 listening
    public int recognitionState;
    public InterstitialAd interstitialAd;
    private Button speakButton;
    private ScrollView scrollView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        speechTextView = findViewById(R.id.speechTextView);
        scrollView = findViewById(R.id.scrollView);
        speakButton = findViewById(R.id.speakButton);
        database = new HistoryDatabase(this);
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
        speechRecognizer.setRecognitionListener(new SpeechResultListener(this, "."));
        speakButton.setOnClickListener(v -> clickSpeak());
        // The favourite mark is written to the database, which refuses the main thread, so it runs
        // in the background.
        findViewById(R.id.favButton).setOnClickListener(v -> AsyncTask.execute(new MarkFavoriteRunnable(this)));
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.inflateMenu(R.menu.activity_main_drawer);
        navigationView.setNavigationItemSelectedListener(new NavigationItemListener(this));
        findViewById(R.id.menuButton).setOnClickListener(v -> ((DrawerLayout) findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START));
        MobileAds.initialize(this, new AdInitListener(this));
        // AdLoadListener stores the ad in interstitialAd once it loads; until then the field stays
        // null and back closes the screen normally.
        InterstitialAd.load(this, new AdLoadListener(this));
        ReviewManager.requestRatingPrompt(this).addOnCompleteListener(new RatingPromptListener(this));
        // Goes on the same serial executor as later saves, so it runs before any of them.
        AsyncTask.execute(new LatestHistoryLoader(this));
    }

    private void clickSpeak() {
        // A second tap while listening stops recognition and resets the button without waiting for
        // a result.
        if (recognitionState == 1) {
            speechRecognizer.stopListening();
            finishListening();
            return;
        }
        // Without RECORD_AUDIO the tap only asks for it, with request code 1; recognitionState
        // stays 0, so the button still reads Speak.
        if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 1);
            return;
        }
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        // Asks the recognizer for Malayalam as spoken in India, tag "ml-IN".
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "ml-IN");
        speechRecognizer.startListening(intent);
        // Set after startListening, so a start that throws leaves the state idle.
        recognitionState = 1;
        applyRecognitionState();
    }

    public void applyRecognitionState() {
        // The label is the only view tied to recognitionState: 1 shows Stop, and any other value
        // shows Speak.
        speakButton.setText(recognitionState == 1 ? R.string.stop : R.string.speak);
    }

    public void finishListening() {
        // Public so the recognition callbacks can reset the button; the tests expect Speak again
        // after both a result and an error.
        recognitionState = 0;
        applyRecognitionState();
    }

    /** Saves the text to the current file off the main thread. */
    public void onTextUpdated() {
        // Name and text are read here on the UI thread and captured, so the background save
        // touches no views and writes exactly this version even if the text changes later. Saves
        // run in call order on the serial executor, so the latest one wins.
        String fileName = currentFileName;
        String text = speechTextView.getText().toString();
        AsyncTask.execute(() -> saveText(fileName, text));
    }

    private void saveText(String fileName, String text) {
        HistoryDaoImpl dao = (HistoryDaoImpl) database.historyDao();
        // The file name must be a decimal number: "2000" gives id 2000, while a non-numeric name
        // throws NumberFormatException before anything is written.
        long id = Long.parseLong(fileName);
        dao.database.b();
        // The four parameters of the update statement are bound by position: name, text, current
        // time in milliseconds, then id.
        b.w.a.f.f statement = dao.updateEntryStatement.a();
        statement.k.bindString(1, fileName);
        statement.k.bindString(2, text);
        statement.k.bindLong(3, System.currentTimeMillis());
        statement.k.bindLong(4, id);
        // Begin, mark successful, end: l runs only if the update returned, so an exception ends
        // the transaction without success and the update is rolled back.
        dao.database.c();
        int changed;
        try {
            changed = statement.b();
            dao.database.l();
        } finally {
            dao.database.g();
            // c closes the compiled statement, so the next save compiles a new one.
            dao.updateEntryStatement.c(statement);
        }
        // An update that changed 0 rows means the id is new, so the same name and text are
        // inserted in a second transaction; together the two steps make each save either an update
        // or an insert.
        if (changed == 0) {
            // No row for this file yet
            dao.database.b();
            statement = dao.insertionAdapter.a();
            dao.insertionAdapter.d(statement, new HistoryEntry(id, fileName, text));
            dao.database.c();
            try {
                statement.b();
                dao.database.l();
            } finally {
                dao.database.g();
                dao.insertionAdapter.c(statement);
            }
        }
    }

    /** Scrolls to the end of the text, so that the newest words show. */
    public void refreshViews() {
        // Posted so the scroll runs after the new text is laid out; scrolling at once would stop
        // at the old end.
        scrollView.post(() -> scrollView.fullScroll(View.FOCUS_DOWN));
    }

    @Override
    public void onBackPressed() {
        // With a loaded ad, back shows it instead of closing; without one, the usual back handling
        // closes the screen.
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            super.onBackPressed();
        }
    }

    /** The user was leaving and the ad is gone, so the screen closes. */
    public void onInterstitialClosed() {
        finish();
    }

    public void handleTaskSuccess() {
        logEvent("RatingPrompt");
    }

    public void logEvent(String name) {
        Log.d("MYAPP227", "Event: " + name);
    }

    public void logException(String tag, Exception e) {
        Log.e("MYAPP227", tag, e);
    }

    public void handleException(Exception e) {
        Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
    }

    public String getAppUrl() {
        // Built from getPackageName, so the store web page follows the installed application id.
        return "https://play.google.com/store/apps/details?id=" + getPackageName();
    }

    @Override
    protected void onDestroy() {
        // Released before the activity ends, since the recognizer holds a connection to the
        // recognition service.
        speechRecognizer.destroy();
        super.onDestroy();
    }

    /** Load callback of the interstitial: keeps the loaded ad and listens to its events. */
    public static class AdLoadListener implements InterstitialAd.LoadCallback {
        /**
         * Public so that the AdEventListener built with this object can reach the activity.
         */
        public final MainActivity activity;

        public AdLoadListener(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAdLoaded(InterstitialAd ad) {
            // Storing the ad makes the next back press show it instead of closing.
            this.activity.interstitialAd = ad;
            ad.setFullScreenContentCallback(new AdEventListener(this));
        }
    }
}

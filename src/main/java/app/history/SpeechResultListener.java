/*
 * Receives speech recognition callbacks for MainActivity and writes the top result into
 * speechTextView. End of speech and errors only call finishListening(). A result is capitalized,
 * appended with the configured suffix and tidied, then followed by a fixed sequence of activity
 * calls.
 */
package app.history;

import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;

import com.VoiceTypingInMalayalam.SpeechToTextMalayalam.MainActivity;

import java.util.ArrayList;

public class SpeechResultListener implements RecognitionListener {

    public final MainActivity activity;

    public final String suffix;

    @Override
    public void onBeginningOfSpeech() {
    }

    @Override
    public void onBufferReceived(byte[] bytes) {
    }

    @Override
    public void onEndOfSpeech() {
        this.activity.finishListening();
    }

    @Override
    public void onError(int i) {
        this.activity.finishListening();
    }

    @Override
    public void onEvent(int i, Bundle bundle) {
    }

    @Override
    public void onPartialResults(Bundle bundle) {
    }

    @Override
    public void onReadyForSpeech(Bundle bundle) {
    }

    @Override
    public void onRmsChanged(float v) {
    }

    @Override
    public void onResults(Bundle bundle) {
        ArrayList<String> data = bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        // Only the first hypothesis is used, and only its first character is upper-cased: "hello
        // there" becomes "Hello there". That hypothesis needs at least one character for
        // substring(0, 1).
        String newText = data.get(0).substring(0, 1).toUpperCase() + data.get(0).substring(1);
        this.activity.speechTextView.append(" "+newText+this.suffix);
        // Appending " Hello." after "Line\n" gives "Line\n Hello.". Replacing "\n " with "\n"
        // yields "Line\nHello.", and trim drops the leading space when the view started empty.
        this.activity.speechTextView.setText(this.activity.speechTextView.getText().toString().replace("\n ", "\n").trim());
        this.activity.speechRecognizer.stopListening();
        // recognitionState is reset to 0 before applyRecognitionState(), so that call acts on the
        // reset value.
        this.activity.recognitionState = 0;
        this.activity.applyRecognitionState();
        this.activity.finishListening();
        this.activity.onTextUpdated();
        this.activity.refreshViews();
    }


    public SpeechResultListener(MainActivity activity, String delimiter) {
        this.activity = activity;
        this.suffix = delimiter;
    }
}

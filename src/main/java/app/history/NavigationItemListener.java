/*
 * Dispatches taps on MainActivity's navigation menu. The favorites and history items both open
 * ListActivity and differ only in the "IsHistory" boolean extra. The other items log an event
 * through activity.logEvent and start an external intent for the demo video, the feedback mail,
 * the privacy policy, the store rating or sharing. Each external action runs in its own try block,
 * which reports a failure through logException with a tag for that item and then through
 * handleException. The drawer call after the switch runs for every item, including unknown ones.
 */
package app.history;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.VoiceTypingInMalayalam.SpeechToTextMalayalam.ListActivity;
import com.VoiceTypingInMalayalam.SpeechToTextMalayalam.MainActivity;
import com.VoiceTypingInMalayalam.SpeechToTextMalayalam.R;
import com.google.android.material.navigation.NavigationView;

public class NavigationItemListener implements NavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Intent intent;
        Bundle bundle;
        switch (item.getItemId()) {
            case R.id.nav_demo: {
                Log.d("MYAPP227", "START: clickDemo **********");
                activity.logEvent("Demo");
                Log.d("MYAPP227", "START: demo");
                try {
                    // The demo URL comes from a string resource and is opened with ACTION_VIEW. If
                    // no app can handle it, startActivity throws ActivityNotFoundException, which
                    // the catch below handles.
                    String url = activity.getString(R.string.youtubeDemoUrl);
                    Intent viewIntent = new Intent(Intent.ACTION_VIEW);
                    viewIntent.setData(Uri.parse(url));
                    activity.startActivity(viewIntent);
                } catch (Exception e) {
                    activity.logException("demo_Ex", e);
                    activity.handleException(e);
                }
                Log.d("MYAPP227", "FINISH: demo");
                Log.d("MYAPP227", "FINISH: clickDemo **********");
                break;
            }
            case R.id.nav_fav:
                intent = new Intent(this.activity, ListActivity.class);
                bundle = new Bundle();
                // false selects the favorites list; the nav_history case sends true under the same
                // key.
                bundle.putBoolean("IsHistory", false);
                intent.putExtras(bundle);
                this.activity.startActivity(intent);
                break;
            case R.id.nav_feedback: {
                Log.d("MYAPP227", "START: clickFeedback **********");
                activity.logEvent("Feedback");
                Log.d("MYAPP227", "START: sendFeedbackMail");
                try {
                    // The Uri built here from mailTo and appSupportEmail is replaced by setData in
                    // the next statement, so the recipient, subject and body come from the
                    // concatenated string there.
                    Intent mailIntent = new Intent(Intent.ACTION_SENDTO,
                            Uri.fromParts(activity.getString(R.string.mailTo), activity.getString(R.string.appSupportEmail), null));
                    // With mailTo = M, appSupportEmail = E, appSupportEmailSubject = S, app_name =
                    // N and appSupportEmailBody = B, the data becomes M:E?subject=SN&&body=B;
                    // app_name follows the subject with no separator.
                    mailIntent.setData(Uri.parse(activity.getString(R.string.mailTo) + ":"
                            + activity.getString(R.string.appSupportEmail) + "?subject="
                            + activity.getString(R.string.appSupportEmailSubject) + activity.getString(R.string.app_name)
                            + "&&body=" + activity.getString(R.string.appSupportEmailBody)));
                    // The same recipient, subject and body are also sent as extras; EXTRA_EMAIL
                    // takes a String array, not a single string.
                    mailIntent.putExtra(Intent.EXTRA_EMAIL,
                            new String[]{activity.getString(R.string.appSupportEmail)});
                    mailIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.appSupportEmailSubject));
                    mailIntent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.appSupportEmailBody));
                    // The chooser asks the user to pick a mail app instead of using a default
                    // handler.
                    activity.startActivity(Intent.createChooser(mailIntent, activity.getString(R.string.sendEmailIntentTitle)));
                } catch (Exception e) {
                    activity.logException("sendFeedbackMail_Ex", e);
                    activity.handleException(e);
                }
                Log.d("MYAPP227", "FINISH: sendFeedbackMail");
                Log.d("MYAPP227", "FINISH: clickFeedback **********");
                break;
            }
            case R.id.nav_history:
                intent = new Intent(this.activity, ListActivity.class);
                bundle = new Bundle();
                bundle.putBoolean("IsHistory", true);
                intent.putExtras(bundle);
                this.activity.startActivity(intent);
                break;
            case R.id.nav_privacypolicy: {
                Log.d("MYAPP227", "START: clickPrivacyPolicy **********");
                activity.logEvent("PrivacyPolicy");
                Log.d("MYAPP227", "START: privacyPolicy");
                try {
                    Uri uri = Uri.parse(activity.getString(R.string.privacyPolicyUrl));
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (Exception e) {
                    activity.logException("privacyPolicy_Ex", e);
                    activity.handleException(e);
                }
                Log.d("MYAPP227", "FINISH: privacyPolicy");
                Log.d("MYAPP227", "FINISH: clickPrivacyPolicy **********");
                break;
            }
            case R.id.nav_rateus: {
                Log.d("MYAPP227", "START: clickRateUs **********");
                activity.logEvent("RateUs");
                Log.d("MYAPP227", "START: rateUs");
                try {
                    // The market: scheme targets an installed store app, and the package name
                    // picks this app's own listing.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + activity.getPackageName())));
                } catch (ActivityNotFoundException e) {
                    // No store app installed: open the web link instead
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getAppUrl())));
                } catch (Exception e) {
                    activity.logException("rateUs_Ex", e);
                    activity.handleException(e);
                }
                Log.d("MYAPP227", "FINISH: rateUs");
                Log.d("MYAPP227", "FINISH: clickRateUs **********");
                break;
            }
            case R.id.nav_share: {
                Log.d("MYAPP227", "START: clickShareApp **********");
                activity.logEvent("ShareApp");
                Log.d("MYAPP227", "START: shareApp");
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    // The shared text is the sharemessage resource, a blank line, then the app URL
                    // from getAppUrl(); type text/plain lets any app that accepts plain text
                    // receive it.
                    shareIntent.putExtra(Intent.EXTRA_TEXT,
                            activity.getString(R.string.sharemessage) + "\n\n" + activity.getAppUrl());
                    activity.startActivity(Intent.createChooser(shareIntent, ""));
                } catch (Exception e) {
                    activity.logException("shareApp_Ex", e);
                    activity.handleException(e);
                }
                Log.d("MYAPP227", "FINISH: shareApp");
                Log.d("MYAPP227", "FINISH: clickShareApp **********");
                break;
            }
            default:
                break;
        }
        ((DrawerLayout) this.activity.findViewById(R.id.drawer_layout)).c(GravityCompat.START);
        // Returning true reports the item as handled, so the navigation view shows it as selected.
        return true;
    }

    public NavigationItemListener(MainActivity activity) {
        this.activity = activity;
    }
}

/*
 * Builds and launches share, clipboard and feedback-email intents. It keeps a static ready flag,
 * cleared whenever a share chooser or feedback email is launched and set back to true 3.5 seconds
 * later through the class's handler. A share goes either to any app accepting a text send intent,
 * via a chooser, or to one package found by querying the package manager for both image and text
 * send intents.
 */
package app.share;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import com.zensatec.prizes.master.R;
import codec.StringDecoder;

import java.util.Iterator;
import java.util.List;

public class ShareHelper {

    public static String lastUrl = "";
    public static String lastTitle = "";
    public static String lastContent = "";

    public static boolean shareFlag = false;
    public static String shareText;


    /**
     * Starts false at class load, so isReady reports false until the first timer has fired.
     */
    private static boolean ready;

    /**
     * The single pending timer runnable, kept so recycle can cancel it before a new one is posted.
     */
    private static Runnable resetRunnable;

    public final static String keyExtraSubject = StringDecoder.decode(new byte[]{}, "");
    public final static String keyExtraText = StringDecoder.decode(new byte[]{}, "");
    public final static String keyClipLabel = StringDecoder.decode(new byte[]{}, "");
    public final static String actionSend = StringDecoder.decode(new byte[]{}, "");
    public final static String keyChooserTitle = StringDecoder.decode(new byte[]{}, "");
    public static String preferredPackage = StringDecoder.decode(new byte[]{}, "");
    public final static String keyComponent = StringDecoder.decode(new byte[]{}, "");
    public final static String keyFlags = StringDecoder.decode(new byte[]{}, "");
    public final static String keyDataUri = StringDecoder.decode(new byte[]{}, "");
    private static String mimeTypeText = StringDecoder.decode(new byte[]{}, "");
    private static String mimeTypeImage = StringDecoder.decode(new byte[]{}, "");

    /**
     * The no-argument constructor binds this handler to the looper of the thread that first loads
     * the class, so that thread must have a looper, normally the main thread.
     */
    private final static Handler mainHandler = new Handler();

    /**
     * Copies the text under a decoded label. The toast appears only when the clipboard service
     * exists and toastText is non-empty.
     */
    public static void copyToClipboard(Context cxt, String text, String toastText) {
        ClipboardManager cm = (ClipboardManager) cxt.getSystemService(StringDecoder.decode(new byte[]{}, ""));
        ClipData clip = ClipData.newPlainText(StringDecoder.decode(new byte[]{}, ""), text);
        if (cm != null) {
            cm.setPrimaryClip(clip);
            if (!TextUtils.isEmpty(toastText)) {
                Toast.makeText(cxt, toastText, Toast.LENGTH_SHORT).show();
            }
        }
    }



    /**
     * Returns false when the activity is null, or when pkg is given and none of its activities
     * match. Otherwise it adds the text extra, opens a chooser titled with the app name using
     * request code 10, restarts the ready timer and returns true.
     */
    public static boolean shareWithChooser(Activity act, final String pkg, final String text) {
        if (act == null)
            return false;

        Intent share;
        // A null pkg targets any app accepting a text send intent, while a non-null pkg pins the
        // intent to one activity in that package.
        if (pkg != null) {
            share = resolveShareIntent(act, pkg);
        } else {
            share = createShareIntent(act, mimeTypeText);
        }

        if (share == null)
            return false;

        share.putExtra(StringDecoder.decode(new byte[]{}, ""), text);
        act.startActivityForResult(Intent.createChooser(share, act.getText(R.string.app_name)), 10);

        resetShareState(act);

        return true;
    }

    /**
     * Clears ready and restarts the timer. A second call within 3.5 seconds cancels the earlier
     * timer, so the wait starts over.
     */
    private static void resetShareState(final Activity act) {

        ready = false;

        startReadyTimer();

    }


    /**
     * FLAG_ACTIVITY_NEW_TASK lets this intent also be started from a non-activity context.
     */
    private static Intent createShareIntent(Context cxt, String type) {
        Intent share = new Intent(StringDecoder.decode(new byte[]{}, ""));
        share.setType(type);
        share.putExtra(StringDecoder.decode(new byte[]{}, ""), cxt.getString(R.string.app_name));
        share.putExtra(StringDecoder.decode(new byte[]{}, ""), cxt.getString(R.string.app_name));

        share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return share;
    }

    /**
     * Queries activities for image and text send intents and appends the text matches after the
     * image matches. It returns an intent for the first activity whose package equals pkg, so an
     * image-capable activity in that package is picked before a text-only one. The returned intent
     * always carries the text MIME type, and null means no match.
     */
    public static Intent resolveShareIntent(Context cxt, String pkg) {
        Intent textShare = createShareIntent(cxt, mimeTypeText);
        List<ResolveInfo> resInfo = cxt.getPackageManager().queryIntentActivities(textShare, 0);

        Intent imageShare = createShareIntent(cxt, mimeTypeImage);
        List<ResolveInfo> imageInfo = cxt.getPackageManager().queryIntentActivities(imageShare, 0);
        imageInfo.addAll(resInfo);

        for (Iterator<ResolveInfo> it = imageInfo.iterator(); it.hasNext(); ) {
            ResolveInfo info = it.next();
            if (TextUtils.equals(pkg, info.activityInfo.packageName)) {
                Intent share;
                // Both branches yield a text send intent with the same type and extras: a fresh
                // one for preferredPackage, a copy of the queried one otherwise.
                if (TextUtils.equals(pkg, preferredPackage)) {
                    share = createShareIntent(cxt, mimeTypeText);
                } else {
                    share = new Intent(textShare);
                }

                // Pairing the application's package name with the activity class name pins the
                // intent to that exact activity.
                final ComponentName name = new ComponentName(info.activityInfo.applicationInfo.packageName, info.activityInfo.name);

                share.setComponent(name);

                return share;
            }
        }

        return null;
    }

    public static boolean isReady() {
        return ready;
    }

    /**
     * Sends an email to a decoded URI prefix plus emailAddr. The subject is formatted from the app
     * name and version name. The body holds the prompt, then the optional URL, current time,
     * optional song title, device maker and model, OS release, app version and screen figures,
     * each after a decoded label.
     */
    public static void sendFeedbackEmail(Activity act, String emailAddr, int subject, String prompt, String currentTime, String nowUrl, String songTitle) {

        // Stays empty if the package lookup fails, so the subject and body still build.
        String versionName = "";
        try {
            versionName = act.getPackageManager().getPackageInfo(act.getPackageName(), 0).versionName;
        } catch (final android.content.pm.PackageManager.NameNotFoundException ignore) {
            ignore.printStackTrace();
        }

        Intent i = new Intent(StringDecoder.decode(new byte[]{}, ""));
        i.setData(Uri.parse(StringDecoder.decode(new byte[]{}, "") + emailAddr));
        final String fullName = act.getString(R.string.app_name);
        i.putExtra(StringDecoder.decode(new byte[]{}, ""), act.getString(subject, fullName, versionName));
        String body = prompt + "\n\n";

        // An empty or null URL or song title is left out entirely, while the current time is
        // always appended.
        if (!TextUtils.isEmpty(nowUrl)) {
            body += StringDecoder.decode(new byte[]{}, "") + nowUrl;
        }
        body += StringDecoder.decode(new byte[]{}, "") + currentTime;

        if (!TextUtils.isEmpty(songTitle)) {
            body += StringDecoder.decode(new byte[]{}, "") + songTitle;
        }

        body += StringDecoder.decode(new byte[]{}, "") + android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL;
        body += StringDecoder.decode(new byte[]{}, "") + android.os.Build.VERSION.RELEASE;
        body += StringDecoder.decode(new byte[]{}, "") + versionName;

        // 屏幕的高宽像素值
        body += StringDecoder.decode(new byte[]{}, "") + DeviceUtils.getScreenShortSide(act) + StringDecoder.decode(new byte[]{}, "") + DeviceUtils.getScreenShortSide(act) + StringDecoder.decode(new byte[]{}, "") + DeviceUtils.getDensityDpi(act);

        body += "\n\n";

        i.putExtra(StringDecoder.decode(new byte[]{}, ""), body);
        // Any failure to start the intent, such as no matching app, is swallowed, and the ready
        // timer is reset either way.
        try {
            act.startActivity(i);
        } catch (Exception e) {
        }
        resetShareState(act);

    }


    // Sets the ready flag after 3.5 seconds.
    public static void startReadyTimer() {
        // Cancelling first keeps at most one runnable queued, so ready turns true 3500 ms after
        // the latest call.
        recycle();
        resetRunnable = new Runnable() {
            @Override
            public void run() {
                ready = true;
            }
        };
        mainHandler.postDelayed(resetRunnable, 3500);
    }


    /**
     * Cancels a pending timer without touching ready. If called during a share wait, ready stays
     * false until startReadyTimer runs again.
     */
    public static void recycle() {
        if (resetRunnable != null) {
            mainHandler.removeCallbacks(resetRunnable);
            resetRunnable = null;
        }
    }

}

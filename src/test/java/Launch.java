// The host's part, not a test: starts the app under Robolectric and prints what it did. Usage in README.md.
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.dalnerel.asacoin.R;
import com.dalnerel.asacoin.core.notification.AsaCoineFirebaseMessagingService;
import com.dalnerel.asacoin.splash.SplashActivity;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.LinkedList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import unnamed.AppInstance;

/**
 * Driven by system properties: browser=none skips the fake browser, offline starts with no network
 * and then retries, link passes a link extra, push delivers a data message and token delivers a
 * new token.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void start() throws Exception {
        // Any value other than none, including an absent property, installs the browser.
        if (!"none".equals(System.getProperty("browser"))) {
            installBrowser("com.example.browser");
        }
        // The offline property counts as set whatever its value, even an empty one.
        setOnline(System.getProperty("offline") == null);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app(), SplashActivity.class);
        if (System.getProperty("link") != null) {
            launcher.putExtra("link", System.getProperty("link"));
        }
        // setup runs create, start, post-create, resume and visible, so start-up work and layout
        // are done before the looper is idled.
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // Lets delayed main-thread work run, including animator callbacks, before the screen is
        // captured.
        idle();
        View screen = activity.getWindow().getDecorView();
        // The decor view was laid out by visible(), which gives it a size. A zero width or height
        // would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist
        // or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        if (System.getProperty("offline") != null) {
            print("Screen saved to target/screen.png; going online and pressing retry");
            setOnline(true);
            // The overlay is the composeView, and press clicks the retry button inside its panel.
            press(activity.findViewById(R.id.composeView));
            idle();
        }
        print("Screen saved to target/screen.png; splash finished: " + activity.isFinishing());
        if (System.getProperty("push") != null) {
            Intent event = new Intent("com.google.firebase.MESSAGING_EVENT");
            // push is a comma-separated list of key=value pairs. Each key ends at the first '=',
            // so title=Hi,body=A=B gives title Hi and body A=B. An entry without '=' gives indexOf
            // -1, and substring then throws.
            for (String entry : System.getProperty("push").split(",")) {
                event.putExtra(entry.substring(0, entry.indexOf('=')), entry.substring(entry.indexOf('=') + 1));
            }
            deliver(event);
            // Reads the notification posted under id 1001. Its content intent's saved intent is
            // what a tap would start.
            Notification shown = shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1001);
            Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
            print("Notification 1001 on " + shown.getChannelId() + ": " + shown.extras.getCharSequence(Notification.EXTRA_TITLE) + " / "
                    + shown.extras.getCharSequence(Notification.EXTRA_TEXT) + ", tap: " + tap + " " + tap.getExtras());
        }
        if (System.getProperty("token") != null) {
            // Passes the value at d().result as the token extra of a NEW_TOKEN event.
            deliver(new Intent("com.google.firebase.messaging.NEW_TOKEN")
                    .putExtra("token", (String) FirebaseMessaging.getInstance(AppInstance.getDefault()).d().result));
            print("New token delivered");
        }
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Registers an activity that views browsable https links and a service answering the Custom
     * Tabs action, so both browser resolution and the service lookup can find this package.
     */
    static void installBrowser(String pkg) {
        ComponentName activity = new ComponentName(pkg, pkg + ".Browser");
        IntentFilter view = new IntentFilter(Intent.ACTION_VIEW);
        view.addCategory(Intent.CATEGORY_BROWSABLE);
        view.addDataScheme("https");
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(activity);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(activity, view);
        ComponentName service = new ComponentName(pkg, pkg + ".CustomTabsService");
        shadowOf(app().getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(app().getPackageManager()).addIntentFilterForService(service, new IntentFilter("android.support.customtabs.action.CustomTabsService"));
    }

    /**
     * Changes only whether the default network counts as active.
     */
    static void setOnline(boolean online) {
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(online);
    }

    /**
     * Advances the paused main looper's clock by three seconds and runs every task that falls due
     * in that time.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /**
     * Child 0 of the overlay is ScreenContent's panel and child 1 of the panel is its retry
     * button. On an empty overlay getChildAt returns null and this throws a NullPointerException.
     */
    static void press(ViewGroup overlay) {
        ((ViewGroup) overlay.getChildAt(0)).getChildAt(1).performClick();
    }

    /**
     * Creates the messaging service with the event as its intent. startCommand then calls
     * onStartCommand with that intent, flags 0 and start id 1.
     */
    static void deliver(Intent event) {
        Robolectric.buildService(AsaCoineFirebaseMessagingService.class, event).create().startCommand(0, 1);
    }

    /**
     * Prints, then discards, what was gathered since the last call: log lines, started activities
     * and broadcasts. The given line comes last.
     */
    static void print(String line) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // matches needs the whole tag to equal one of the three names, so a tag that only
            // contains one is still printed.
            if (!item.tag.matches("SystemFonts|OverlayConfig|LifecycleMonitor")) {
                System.out.println("log " + item.tag + ": " + item.msg);
            }
        }
        ShadowLog.clear();
        LinkedList<Intent> started = new LinkedList<>();
        // getNextStartedActivity pops the most recent activity first, so addFirst puts the
        // activities back in the order they were started.
        for (Intent next; (next = shadowOf(app()).getNextStartedActivity()) != null; ) {
            started.addFirst(next);
        }
        for (Intent intent : started) {
            System.out.println("started " + intent + " data=" + intent.getData() + " " + intent.getExtras());
        }
        for (Intent sent : shadowOf(app()).getBroadcastIntents()) {
            System.out.println("broadcast " + sent + " " + sent.getExtras());
        }
        // Reading broadcasts does not remove them, so they are cleared here and not printed again
        // on the next call.
        shadowOf(app()).clearBroadcastIntents();
        System.out.println(line);
    }
}

// App start, push notifications and push tokens, through the app and its messaging service.
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.dalnerel.asacoin.app.AsaCoineApp;
import com.google.firebase.messaging.FirebaseMessaging;

import io.sentry.android.core.performance.g;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import unnamed.AppComponent;
import unnamed.AppInstance;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * Sends one data message built from key, value pairs. It checks that exactly one notification
     * is showing and that the asacoin_default channel exists, then returns the notification with
     * id 1001.
     */
    static Notification push(String... entries) {
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT");
        // An odd number of entries makes entries[i + 1] throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < entries.length; i += 2) {
            event.putExtra(entries[i], entries[i + 1]);
        }
        Launch.deliver(event);
        NotificationManager manager = (NotificationManager) Launch.app().getSystemService(Context.NOTIFICATION_SERVICE);
        // Every message is posted under id 1001, so a later push in the same test replaces the
        // earlier one and the count stays 1.
        assertEquals(1, shadowOf(manager).size());
        assertNotNull(manager.getNotificationChannel("asacoin_default"));
        return shadowOf(manager).getNotification(1001);
    }

    static String text(Notification shown) {
        return shown.extras.getCharSequence(Notification.EXTRA_TITLE) + "/" + shown.extras.getCharSequence(Notification.EXTRA_TEXT);
    }

    @Test
    public void appStartMarksTimeBuildsOneComponentAndHearsTheToken() {
        AsaCoineApp app = (AsaCoineApp) Launch.app();
        assertTrue(g.b().s.p > 0);
        assertTrue(app.getComponent() instanceof AppComponent);
        assertSame(app.getComponent(), app.getComponent());
        // Idling lets posted work run, such as the token listener's AppFCM log line, before the
        // log is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("FCM token received", ShadowLog.getLogsForTag("AppFCM").get(0).msg);
    }

    @Test
    public void dataMessageWithLinkOpensSplashWithTheLink() {
        Notification shown = push("title", "Hi", "body", "There", "link", "https://site.example/news");
        assertEquals("Hi/There", text(shown));
        assertEquals("asacoin_default", shown.getChannelId());
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        // The request code is the link's hashCode, so notifications with different links get
        // distinct PendingIntents.
        assertEquals("https://site.example/news".hashCode(), shadowOf(shown.contentIntent).getRequestCode());
        assertEquals("https://site.example/news", tap.getStringExtra("link"));
        // Exact equality: the tap intent carries NEW_TASK and CLEAR_TOP and no other flags.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, tap.getFlags());
    }

    @Test
    public void titleAndBodyFallBackAndEachMessageReplacesTheLast() {
        // The payload keys gcm.notification.title and gcm.notification.body win over the data
        // title D. Without a link, the request code is 0 and no link extra is set.
        Notification payload = push("gcm.notification.title", "P", "gcm.notification.body", "B", "title", "D");
        assertEquals("P/B", text(payload));
        assertEquals(0, shadowOf(payload.contentIntent).getRequestCode());
        assertFalse(shadowOf(payload.contentIntent).getSavedIntent().hasExtra("link"));
        // With no payload title, the data title D is paired with the payload body B.
        assertEquals("D/B", text(push("gcm.notification.body", "B", "title", "D")));
        // With neither source present, the title falls back to AsaCoin and the body is empty text,
        // so text gives AsaCoin/.
        assertEquals("AsaCoin/", text(push("other", "x")));
    }

    @Test
    public void newTokenIsBroadcastToThisAppOnly() {
        String token = (String) FirebaseMessaging.getInstance(AppInstance.getDefault()).d().result;
        Launch.deliver(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", token));
        // get(0) assumes the token broadcast is the first one recorded in this test.
        Intent sent = shadowOf(Launch.app()).getBroadcastIntents().get(0);
        assertEquals("com.dalnerel.asacoin.postmessage.POST_MESSAGE_ACTION", sent.getAction());
        // The package is set on the intent, so only this app can receive the broadcast.
        assertEquals("com.dalnerel.asacoin", sent.getPackage());
        assertEquals(token, sent.getStringExtra("FCM_TOKEN"));
    }
}

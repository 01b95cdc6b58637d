// The splash jobs: link routing, install analytics, the screen, the permission and opening the site.
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Browser;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalnerel.asacoin.R;
import com.dalnerel.asacoin.app.AsaCoineApp;
import com.dalnerel.asacoin.splash.SplashActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import unnamed.AnalyticsCall;
import unnamed.AnalyticsHolder;
import unnamed.ExtrasHolder;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    static final String NOTIFY = "android.permission.POST_NOTIFICATIONS";

    /**
     * targetUri is static and outlives activities, so each test resets it to /. The permission is
     * granted by default so that no request interferes.
     */
    @Before
    public void reset() {
        SplashActivity.targetUri = Uri.parse("/");
        shadowOf(Launch.app()).grantPermissions(NOTIFY);
    }

    /**
     * Starts the splash with a VIEW intent, optional data and an optional link extra. setup has
     * run it through create, start, resume and visible.
     */
    static ActivityController<SplashActivity> start(String link, Uri data) {
        Intent intent = new Intent(Intent.ACTION_VIEW, data).setClass(Launch.app(), SplashActivity.class);
        return Robolectric.buildActivity(SplashActivity.class, link == null ? intent : intent.putExtra("link", link)).setup();
    }

    /**
     * Idles first so delayed launching can happen, then pops the most recently started activity,
     * or returns null.
     */
    static Intent opened() {
        Launch.idle();
        return shadowOf(Launch.app()).getNextStartedActivity();
    }

    static String target() {
        return SplashActivity.targetUri.toString();
    }

    @Test
    public void linksOnTheSiteBecomeTheTargetAndOthersGoToABrowser() {
        start(null, null);
        // With no link and no data, the target keeps its reset value /.
        assertEquals("/", target());
        start("https://Shop.Site.Example/deal", null);
        // An on-site link becomes the target, with its original casing kept.
        assertEquals("https://Shop.Site.Example/deal", target());
        start("no-host", null);
        // A string without a host is ignored and the previous target stays, which also shows that
        // targetUri carries over between activities.
        assertEquals("https://Shop.Site.Example/deal", target());
        // A blank link extra yields to the intent data. That off-site data is started wrapped in
        // another intent, read back here from EXTRA_INTENT, and the target does not change.
        start("  ", Uri.parse("https://elsewhere.example/d"));
        assertEquals("https://Shop.Site.Example/deal", target());
        assertEquals(Uri.parse("https://elsewhere.example/d"), ((Intent) shadowOf(Launch.app()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT)).getData());

        SplashActivity away = start("https://othersite.example/x", null).get();
        Intent view = shadowOf(Launch.app()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.parse("https://othersite.example/x"), view.getData());
        // The inner intent is browsable, starts a new task and names this app in
        // Browser.EXTRA_APPLICATION_ID.
        assertTrue(view.hasCategory(Intent.CATEGORY_BROWSABLE) && (view.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals("com.dalnerel.asacoin", view.getStringExtra(Browser.EXTRA_APPLICATION_ID));
        // Sending a link away finishes the splash and leaves the target as it was.
        assertTrue(away.isFinishing());
        assertEquals("https://Shop.Site.Example/deal", target());
    }

    @Test
    public void installIsReportedToAnalytics() {
        start(null, null);
        // The last two recorded calls must be the install_source property followed by the
        // app_installed event, whose bundle holds the code, name and source checked below.
        List<AnalyticsCall> sent = AnalyticsHolder.analytics.getValue().a.sent;
        AnalyticsCall property = sent.get(sent.size() - 2);
        AnalyticsCall event = sent.get(sent.size() - 1);
        assertEquals("install_source=directProd", property.name + "=" + property.value);
        assertEquals("app_installed", event.name);
        assertEquals(3020, ((Bundle) event.value).get("version_code"));
        assertEquals("21.1.0-direct", ((Bundle) event.value).getString("version_name"));
        assertEquals("directProd", ((Bundle) event.value).getString("install_source"));
    }

    @Test
    @Config(qualifiers = "night")
    public void screenIsDayAnimatesAndKeepsItsRetainedState() {
        ActivityController<SplashActivity> controller = start("https://site.example/a", null);
        SplashActivity activity = controller.get();
        // The device configuration is night, yet the activity must come out in day mode.
        assertEquals(Configuration.UI_MODE_NIGHT_NO, activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        // setSpeed sets the duration to 2000 / speed, truncated, so this pins the speed the splash
        // applies to its animation.
        assertEquals(1428, activity.lottieAnimationView.u.o.getDuration());
        assertEquals("start", ShadowLog.getLogsForTag("TWA/PostMessage").get(0).msg);
        // While online, the overlay has no children.
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.composeView)).getChildCount());
        Bundle state = new Bundle();
        controller.saveInstanceState(state);
        // The saved state includes the key that the appcompat delegate writes.
        assertTrue(state.containsKey("androidx:appcompat"));

        // default_args in the holder's extras carries the launch intent's extras, including the
        // link.
        ExtrasHolder holder = activity.getComponentManager().extrasHolder;
        assertEquals("https://site.example/a", ((Bundle) holder.extras.get("default_args")).getString("link"));
        SplashActivity again = controller.recreate().get();
        // Recreation keeps the same extras holder, and the activity returns the app's own
        // component.
        assertSame(holder, again.getComponentManager().extrasHolder);
        assertSame(((AsaCoineApp) Launch.app()).getComponent(), again.getComponent());
        controller.destroy();
        // A destroy that is not a configuration change clears the holder's extras to null.
        assertNull(holder.extras);
    }

    @Test
    public void notificationPermissionIsAskedWhenMissingAndAnswered() {
        shadowOf(Launch.app()).denyPermissions(NOTIFY);
        SplashActivity activity = start(null, null).get();
        // With the permission denied, start-up requests POST_NOTIFICATIONS as the first
        // permission.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(NOTIFY, request.requestedPermissions[0]);
        // Result 0 is PERMISSION_GRANTED, so the callback logs granted.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0});
        assertEquals("Notification permission granted", ShadowLog.getLogsForTag("SplashActivity").get(0).msg);

        ActivityController<SplashActivity> unregistered = Robolectric.buildActivity(SplashActivity.class);
        // With the registry's request codes cleared before setup, the launch at start-up fails
        // with the unregistered-launcher IllegalStateException.
        unregistered.get().resultRegistry.requestCodes.clear();
        Exception failure = assertThrows(IllegalStateException.class, unregistered::setup);
        assertTrue(failure.getMessage().startsWith("Attempting to launch an unregistered ActivityResultLauncher"));

        shadowOf(Launch.app()).grantPermissions(NOTIFY);
        // When the permission is already granted, nothing is requested.
        assertNull(shadowOf(start(null, null).get()).getLastRequestedPermission());
    }

    @Test
    public void siteOpensInTheBrowserAndAgainOnReturn() {
        Launch.installBrowser("com.example.browser");
        ActivityController<SplashActivity> controller = start("https://sub.site.example/x", null);
        Intent twa = opened();
        // The trusted-web-activity launch goes to the installed browser by package, with the link
        // as data and the launch flag extra true.
        assertEquals("com.example.browser", twa.getPackage());
        assertEquals(Uri.parse("https://sub.site.example/x"), twa.getData());
        assertTrue(twa.getBooleanExtra("android.support.customtabs.extra.LAUNCH_AS_TRUSTED_WEB_ACTIVITY", false));
        // The logged origins include both the site's origin and the link's subdomain origin.
        assertTrue(ShadowLog.getLogsForTag("TWA/PostMessage").stream()
                .anyMatch(item -> item.msg.endsWith("origins: [https://site.example, https://sub.site.example]")));
        // With a browser present, the splash stays alive, unlike the WebView path below.
        assertFalse(controller.get().isFinishing());
        // A pause followed by a resume opens the site in the browser again.
        controller.pause().resume();
        assertEquals("com.example.browser", opened().getPackage());
        controller.destroy();
        // After destroy, exactly one service connection has been unbound.
        assertEquals(1, shadowOf(Launch.app()).getUnboundServiceConnections().size());
    }

    @Test
    public void browserChoiceFallsBackToThePickerThenToTheWebView() {
        SplashActivity alone = start(null, null).get();
        // With no browser installed, the WebView fallback activity opens and the splash finishes.
        assertEquals("com.google.androidbrowserhelper.trusted.WebViewFallbackActivity", opened().getComponent().getClassName());
        assertTrue(alone.isFinishing());

        Launch.installBrowser("com.example.browser");
        Launch.installBrowser("com.android.chrome");
        start(null, null);
        // With both browsers installed, the first started service goes to com.android.chrome.
        assertEquals("com.android.chrome", shadowOf(Launch.app()).getNextStartedService().getPackage());
        // Once Chrome's Custom Tabs service filter is removed, the other browser is chosen.
        shadowOf(Launch.app().getPackageManager()).clearIntentFilterForService(new ComponentName("com.android.chrome", "com.android.chrome.CustomTabsService"));
        start(null, null);
        assertEquals("com.example.browser", shadowOf(Launch.app()).getNextStartedService().getPackage());

        // The service cannot be bound now, yet the site still opens in the browser and no Session
        // ready line is logged.
        shadowOf(Launch.app()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService");
        // Clearing the logs limits the check to this start.
        ShadowLog.clear();
        start(null, null);
        assertEquals("com.example.browser", opened().getPackage());
        assertTrue(ShadowLog.getLogsForTag("TWA/PostMessage").stream().noneMatch(item -> item.msg.startsWith("Session ready")));
    }

    @Test
    public void offlineShowsTheErrorAndRetryOpensTheSiteOnceOnline() {
        Launch.installBrowser("com.example.browser");
        Launch.setOnline(false);
        SplashActivity activity = start(null, null).get();
        ViewGroup overlay = activity.findViewById(R.id.composeView);
        // While offline nothing is started, and the overlay panel shows the no-internet message at
        // child 0.
        assertNull(opened());
        assertEquals(activity.getString(R.string.no_internet_error), ((TextView) ((ViewGroup) overlay.getChildAt(0)).getChildAt(0)).getText());
        Launch.setOnline(true);
        Launch.press(overlay);
        // Right after the click the overlay is empty, and the site then opens in the browser.
        assertEquals(0, overlay.getChildCount());
        assertEquals("com.example.browser", opened().getPackage());
    }
}

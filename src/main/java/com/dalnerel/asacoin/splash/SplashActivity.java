/*
 * Launch screen that resolves where the app should open and then hands off to a browser-backed
 * trusted web activity. onCreate turns an incoming "link" extra or intent data into targetUri, or
 * sends off-site links to an external browser and finishes. It also logs install analytics, shows
 * a Lottie animation under a Compose overlay and, on API 33+, requests notification permission.
 * connectPostMessageService checks connectivity, picks a Custom Tabs browser, normalises origins
 * and binds a PostMessageConnection; launchWebViewFallback opens targetUri through TwaStarter or a
 * WebView activity. A lazily built ActivityComponents instance carries a retained extras holder,
 * which onDestroy clears.
 */
package com.dalnerel.asacoin.splash;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Browser;
import android.util.Log;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.androidbrowserhelper.trusted.WebViewFallbackActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalnerel.asacoin.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.ActivityComponents;
import unnamed.AnalyticsBridge;
import unnamed.AnalyticsCall;
import unnamed.AnalyticsHolder;
import unnamed.AnimationEndListener;
import unnamed.BrowserPicker;
import unnamed.Checks;
import unnamed.ClassRef;
import unnamed.CollectionOps;
import unnamed.CollectionSizes;
import unnamed.CompatActivity;
import unnamed.CompatDelegate;
import unnamed.CompatStateSaver;
import unnamed.ComponentOwner;
import unnamed.ComposableBlock;
import unnamed.ContextReadyListener;
import unnamed.DelegateImpl;
import unnamed.ExternalLink;
import unnamed.ExtrasBundle;
import unnamed.ExtrasHolder;
import unnamed.FailureResult;
import unnamed.Failures;
import unnamed.Helpers;
import unnamed.InternalLink;
import unnamed.KeyValue;
import unnamed.LaunchCompleteCallback;
import unnamed.LaunchObserver;
import unnamed.LaunchTokenStore;
import unnamed.LifecycleContainer;
import unnamed.LifecycleStage;
import unnamed.LifecycleTracker;
import unnamed.LinkTarget;
import unnamed.ManifestParams;
import unnamed.Maps;
import unnamed.ModelProvider;
import unnamed.ModelStore;
import unnamed.NoLink;
import unnamed.PermissionCheck;
import unnamed.PermissionContract;
import unnamed.PostMessageCallback;
import unnamed.PostMessageConnection;
import unnamed.Reflect;
import unnamed.RegisteredLauncher;
import unnamed.ResultCallback;
import unnamed.ResultRegistry;
import unnamed.RetainedComponentModel;
import unnamed.RetainedFactory;
import unnamed.RetainedOwner;
import unnamed.RetryAction;
import unnamed.ScreenContent;
import unnamed.SplashViewModel;
import unnamed.StateBuilders;
import unnamed.StateRegistry;
import unnamed.StateValue;
import unnamed.TextOps;
import unnamed.TwaIntentSpec;
import unnamed.TwaStarter;
import unnamed.ViewModelHolder;
import unnamed.ViewModelOwner;
import unnamed.ViewModelProducers;
import unnamed.WeakRefIterator;

public final class SplashActivity extends CompatActivity implements ComponentOwner {

    static {
        // Static initialisers run in textual order, and the later targetUri declaration has no
        // initialiser, so this default survives until onCreate replaces it.
        Uri rootUri = Uri.parse(TextOps.fromChar('/'));
        rootUri.getClass();

        targetUri = rootUri;
    }

    /**
     * The field is static, so a link resolved on one launch stays in effect for later launches in
     * the same process that carry no link.
     */
    public static Uri targetUri;
    /**
     * This lock guards only the first creation of componentManager, which is volatile so that the
     * double-checked read in getComponentManager sees a fully built instance.
     */
    public final Object lock = new Object();
    public volatile ActivityComponents componentManager;
    public boolean ready = false;
    /**
     * The flag is set whenever the trusted web activity or the WebView fallback has been launched;
     * connectPostMessageService does nothing while it is set.
     */
    public boolean fallbackLaunched;
    public boolean resumed;
    public PostMessageConnection customTabsConnection;
    public LottieAnimationView lottieAnimationView;
    public RetryAction noInternetRetry;
    /**
     * This state and errorMessage are set together only in the offline branch of
     * connectPostMessageService, along with noInternetRetry.
     */
    public final StateValue noInternetVisible = StateBuilders.mutableState(false);
    public final StateValue errorMessage = StateBuilders.mutableState("");
    public final ViewModelHolder viewModelConfig;
    public final RegisteredLauncher permissionLauncher;

    {
        ((StateRegistry) savedStateController.registry).registerProvider("androidx:appcompat", new CompatStateSaver(this));
        addContextAvailableListener(new ContextReadyListener(this, 0));
        addContextAvailableListener(new ContextReadyListener(this, 1));
        // These three producers, bound to this activity with indexes 0 to 2, supply the extras,
        // factory and store owner that viewModelConfig uses to obtain SplashViewModel.
        ViewModelProducers extrasProducer = new ViewModelProducers(0, this);
        ClassRef kClass = Reflect.classOf(SplashViewModel.class);
        ViewModelProducers factoryProducer = new ViewModelProducers(1, this);
        ViewModelProducers ownerProducer = new ViewModelProducers(2, this);

        ViewModelHolder config = new ViewModelHolder();
        config.modelClass = kClass;
        config.factoryProducer = factoryProducer;
        config.extrasProducer = extrasProducer;
        config.ownerProducer = ownerProducer;

        viewModelConfig = config;

        // Register the notification permission request before the activity is started.
        PermissionContract permissionContract = new PermissionContract(1);
        ResultCallback permissionCallback = new ResultCallback(9);
        ResultRegistry registry = resultRegistry;
        // The counter makes each registration key unique within this activity, for example
        // activity_rq#0 for the first one.
        String launcherKey = "activity_rq#" + nextRequestCode.getAndIncrement();
        LinkedHashMap containers = registry.lifecycleContainers;
        LifecycleTracker lifecycle = lifecycleRegistry;
        // Registration must happen before STARTED; this initialiser runs during construction, so
        // the lifecycle has not reached that state yet.
        if (lifecycle.state.compareTo(LifecycleStage.STARTED) >= 0) {
            throw new IllegalStateException("LifecycleOwner " + this + " is attempting to register while current state is "
                    + lifecycle.state + ". LifecycleOwners must call register before they are STARTED.");
        }
        registry.registerKey(launcherKey);
        // An existing container for the key is reused; otherwise a new one is bound to this
        // activity's lifecycle.
        LifecycleContainer container = (LifecycleContainer) containers.get(launcherKey);
        if (container == null) {
            container = new LifecycleContainer(lifecycle);
        }
        // The observer is attached to the lifecycle and also recorded in the container, and the
        // container is stored under the key that launch looks up later.
        LaunchObserver observer = new LaunchObserver(registry, launcherKey, permissionCallback, permissionContract);
        container.lifecycle.addObserver(observer);
        container.observers.add(observer);
        containers.put(launcherKey, container);
        permissionLauncher = new RegisteredLauncher(registry, launcherKey, permissionContract);
    }

    @Override
    public final Object getComponent() {
        // Delegates to the manager, creating it on first use.
        return getComponentManager().getComponent();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // This call runs the framework onCreate, so it must come before any view or intent work
        // below.
        initSavedStateViewModel(savedInstanceState);
        // Night mode 1 is forced globally; when it is already 1 the loop is skipped, so re-created
        // activities do not reapply it.
        if (CompatDelegate.defaultNightMode != 1) {
            CompatDelegate.defaultNightMode = 1;
            // The delegate set is walked under the library lock, and cleared weak references are
            // skipped.
            synchronized (CompatDelegate.delegatesLock) {
                WeakRefIterator iterator = new WeakRefIterator(CompatDelegate.activeDelegates);
                while (iterator.hasNext()) {
                    CompatDelegate delegate = (CompatDelegate) ((WeakReference) iterator.next()).get();
                    if (delegate != null) {
                        ((DelegateImpl) delegate).applyNightMode(true, true);
                    }
                }
            }
        }
        setContentView(R.layout.activity_splash);

        LinkTarget linkTarget;
        String linkString = getIntent() != null ? getIntent().getStringExtra("link") : null;
        Uri data = getIntent() != null ? getIntent().getData() : null;
        String rawLink = linkString != null && !TextOps.isBlank(linkString) ? linkString : (data != null) ? data.toString() : null;

        // A blank link extra falls back to the intent data, which passes the same host check.
        if (rawLink != null && !TextOps.isBlank(rawLink)) {
            // NoLink remains when the parsed Uri has no host, leaving targetUri unchanged.
            linkTarget = NoLink.INSTANCE;

            if (!TextOps.isBlank(rawLink)) {
                Uri uri = Uri.parse(rawLink);
                String host = uri.getHost();
                if (host != null) {
                    String lowerCase = host.toLowerCase(Locale.ROOT);
                    lowerCase.getClass();
                    // Host matching ignores case: "Shop.Site.Example" counts as internal, while
                    // "othersite.example" is external because the suffix test requires a leading
                    // dot.
                    linkTarget = (lowerCase.equals("site.example") || lowerCase.endsWith(".site.example"))
                            ? new InternalLink(uri)
                            : new ExternalLink(uri);
                }
            }

            if (linkTarget instanceof InternalLink) {
                targetUri = ((InternalLink) linkTarget).uri;
            } else if (linkTarget instanceof ExternalLink) {
                // Links outside the site are handed to an external browser.
                Uri externalUri = ((ExternalLink) linkTarget).uri;
                try {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, externalUri);
                    browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    browserIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                    // EXTRA_APPLICATION_ID tags the view intent with this package, so a browser
                    // may reuse the same tab for later links from the app.
                    browserIntent.putExtra(Browser.EXTRA_APPLICATION_ID, getPackageName());
                    startActivity(Intent.createChooser(browserIntent, null));
                } catch (Exception ignored) {
                }
                // The activity finishes even when starting the chooser throws, so an external link
                // never reaches the web activity.
                finish();
                return;
            } else if (!(linkTarget instanceof NoLink)) {
                // This branch is reached only by a LinkTarget that is none of the three known
                // kinds.
                Failures.noWhenBranch();
                return;
            }
        } else if (data != null) {
            targetUri = data;
        }

        AnalyticsBridge installAnalytics = ((FirebaseAnalytics) AnalyticsHolder.analytics.getValue()).a;
        // Queues an analytics call named "install_source" with value "directProd" before the
        // app_installed event below.
        installAnalytics.enqueue(new AnalyticsCall(installAnalytics, null, "install_source", "directProd", false));

        Map<String, Object> params = Maps.mapOfPairs(
                new KeyValue("install_source", "directProd"),
                new KeyValue("version_code", 3020),
                new KeyValue("version_name", "21.1.0-direct"));
        Bundle bundle = new Bundle();
        // Only String, Integer, Double and Boolean values are copied, with Booleans stored as the
        // strings "true" or "false" and other types dropped; version_code 3020 is an Integer, so
        // it goes through putInt.
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (value instanceof String) {
                bundle.putString(key, (String) value);
            } else if (value instanceof Integer) {
                bundle.putInt(key, ((Number) value).intValue());
            } else if (value instanceof Double) {
                bundle.putDouble(key, ((Number) value).doubleValue());
            } else if (value instanceof Boolean) {
                bundle.putString(key, String.valueOf(((Boolean) value).booleanValue()));
            }
        }

        AnalyticsBridge eventAnalytics = ((FirebaseAnalytics) AnalyticsHolder.analytics.getValue()).a;
        eventAnalytics.enqueue(new AnalyticsCall(eventAnalytics, null, "app_installed", bundle, false));

        View animationViewRaw = findViewById(R.id.animationView);
        // getClass() makes a missing view fail here with a NullPointerException instead of at the
        // cast.
        animationViewRaw.getClass();
        lottieAnimationView = (LottieAnimationView) animationViewRaw;

        View composeViewRaw = findViewById(R.id.composeView);
        composeViewRaw.getClass();
        ComposeView composeView = (ComposeView) composeViewRaw;

        ScreenContent content = new ScreenContent(11, this);
        composeView.setContent(new ComposableBlock(-118803812, true, content));

        LottieAnimationView animationView = lottieAnimationView;
        if (animationView == null) {
            Checks.uninitialized("lottieAnimationView");
            throw null;
        } else {
            // The speed of 1.4 plays the animation faster than normal; the end listener is
            // attached before any permission dialog can appear.
            animationView.setSpeed(1.4F);
            AnimationEndListener listener = new AnimationEndListener(this);
            animationView.u.o.addListener(listener);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // A result other than 0 means the permission is not granted; the request is also
                // skipped when the system wants a rationale shown first.
                if (PermissionCheck.check(this, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED && !shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {

                    RegisteredLauncher launcher = permissionLauncher;
                    ResultRegistry registry = launcher.registry;
                    LinkedHashMap requestCodes = registry.requestCodes;
                    ArrayList launchedKeys = registry.launchedKeys;
                    String key = launcher.key;
                    // The request code is looked up by the launcher key; a missing code means the
                    // launcher was never registered.
                    Object requestCode = requestCodes.get(key);
                    PermissionContract contract = launcher.contract;

                    if (requestCode != null) {
                        int rc = ((Number) requestCode).intValue();
                        // The key is marked as launched before onLaunch and unmarked if it throws,
                        // so a failed launch is not left pending.
                        launchedKeys.add(key);
                        try {
                            registry.onLaunch(rc, contract, "android.permission.POST_NOTIFICATIONS");
                        } catch (Exception e) {
                            launchedKeys.remove(key);
                            throw e;
                        }
                    } else {
                        Failures.unregisteredLauncher(contract,
                                " and input android.permission.POST_NOTIFICATIONS. You must ensure the ActivityResultLauncher is registered before calling launch().",
                                "Attempting to launch an unregistered ActivityResultLauncher with contract ");
                    }
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        PostMessageConnection connection = customTabsConnection;
        if (connection != null) {
            try {
                // Exceptions from unbinding are ignored, for example when the connection was never
                // bound.
                unbindService(connection);
            } catch (Exception ignored) {
            }
        }
        customTabsConnection = null;
        // The framework onDestroy is reached only through releaseComponentRefs, so this call must
        // stay.
        releaseComponentRefs();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // A reconnect happens only when a launch has happened and resumed is set; the launch flag
        // is cleared first, because connectPostMessageService returns at once while it is set.
        if (fallbackLaunched) {
            if (resumed) {
                fallbackLaunched = false;
                connectPostMessageService();
            }
        }
    }

    public final ActivityComponents getComponentManager() {
        // Double-checked locking: the unsynchronised read avoids the lock once the manager exists,
        // and the second read stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponents(this);
                }
            }
        }
        return componentManager;
    }

    public final void launchWebViewFallback() {
        try {
            TwaIntentSpec intentSpec = new TwaIntentSpec(targetUri);
            TwaStarter starter = new TwaStarter(this, null, 96375, new LaunchTokenStore(this));
            starter.launch(intentSpec, new LaunchCompleteCallback(this), null, null, TwaStarter.DEFAULT_STRATEGY);
            // On success the activity stays open and returns early; the WebView path runs only
            // when TwaStarter throws.
            fallbackLaunched = true;
            return;
        } catch (Exception ignored) {
        }
        // The WebView fallback opens targetUri with parameters parsed from the manifest, and this
        // activity finishes afterwards.
        startActivity(WebViewFallbackActivity.a(this, targetUri, ManifestParams.parse(this)));
        fallbackLaunched = true;
        finish();
    }

    public final void connectPostMessageService() {
        if (fallbackLaunched) {
            return;
        }

        Object systemService = getSystemService("connectivity");
        systemService.getClass();
        // A null active network sends control to the offline branch, which shows the error state
        // instead of binding.
        if (((ConnectivityManager) systemService).getActiveNetwork() != null) {
            Log.d("TWA/PostMessage", "start");

            // Prefer Chrome when it offers a Custom Tabs service, else let the picker choose.
            String packageToUse = "com.android.chrome";
            PackageManager packageManager = getPackageManager();
            Object chromeInfo;
            try {
                chromeInfo = packageManager.getPackageInfo("com.android.chrome", 0);
            } catch (Throwable e) {
                // Any Throwable from the lookup, such as the package not being installed, is
                // wrapped so the test below treats it as no Chrome.
                chromeInfo = new FailureResult(e);
            }
            if ((chromeInfo instanceof FailureResult ? null : chromeInfo) != null) {
                Intent serviceQuery = new Intent("android.support.customtabs.action.CustomTabsService");
                serviceQuery.setPackage("com.android.chrome");
                // Chrome is installed but exposes no Custom Tabs service, so BrowserPicker chooses
                // a package instead.
                if (packageManager.resolveService(serviceQuery, 0) == null) {
                    packageToUse = BrowserPicker.pickPackage(this, StateBuilders.listOfOne("https://www.google.com"));
                }
            } else {
                packageToUse = BrowserPicker.pickPackage(this, StateBuilders.listOfOne("https://www.google.com"));
            }

            // With no usable browser package, the WebView fallback is opened instead of binding.
            if (packageToUse == null) {
                launchWebViewFallback();
                return;
            }
            Uri siteRoot = Uri.parse("https://site.example/");
            siteRoot.getClass();
            Uri siteApp = Uri.parse("https://site.example/app");
            siteApp.getClass();

            // targetUri joins the two fixed site addresses as a third candidate origin.
            Iterable rawOrigins = StateBuilders.listOfAll(new Uri[]{siteRoot, siteApp, targetUri});
            ArrayList normalizedOrigins = new ArrayList(CollectionSizes.sizeOrDefault(rawOrigins, 10));

            // Reduce each origin to its scheme and host.
            for (Uri uri : (Iterable<Uri>) rawOrigins) {
                String scheme = uri.getScheme() != null ? uri.getScheme() : "https";
                String authority = uri.getHost() != null ? uri.getHost() : "site.example";
                Uri normalized = Uri.parse(scheme + "://" + authority);
                normalized.getClass();
                normalizedOrigins.add(normalized);
            }

            List origins = CollectionOps.toList(new LinkedHashSet(normalizedOrigins));
            Uri clientOrigin = (Uri) CollectionOps.first(origins);
            Uri targetOrigin = (Uri) CollectionOps.first(origins);
            Log.d("TWA/PostMessage", "PostMessage normalized origins: " + origins);

            Log.d("TWA/PostMessage", "Create callback");

            PostMessageCallback callback = new PostMessageCallback(this, clientOrigin, targetOrigin);

            PostMessageConnection connection = new PostMessageConnection(callback, this, targetOrigin);
            // The connection is kept so onDestroy can unbind it.
            customTabsConnection = connection;
            connection.appContext = getApplicationContext();

            Intent serviceIntent = new Intent("android.support.customtabs.action.CustomTabsService");
            // An empty package name is rejected, because the service intent must be explicit.
            if (packageToUse.isEmpty()) {
                Helpers.failArgument("Service Intents must be explicit");
                return;
            } else {
                serviceIntent.setPackage(packageToUse);
                // BIND_AUTO_CREATE starts the browser's service if needed, and BIND_WAIVE_PRIORITY
                // keeps it from being raised to this app's priority; a failed bind falls back to
                // launchWebViewFallback.
                boolean bound = bindService(serviceIntent, connection, BIND_AUTO_CREATE | BIND_WAIVE_PRIORITY);
                if (!bound) {
                    launchWebViewFallback();
                    return;
                }
            }
        } else {
            String message = getString(R.string.no_internet_error);
            message.getClass();
            RetryAction retryAction = new RetryAction(this, 0);
            // The message and retry action are set before the visibility flag, so both are in
            // place when the error becomes visible.
            errorMessage.setValue(message);
            noInternetRetry = retryAction;
            noInternetVisible.setValue(true);
        }
    }

    public final void initSavedStateViewModel(Bundle savedInstanceState) {
        // The framework onCreate runs first, and only then is the component manager created or
        // fetched.
        super.onCreate(savedInstanceState);
        ActivityComponents currentComponent = getComponentManager();

        RetainedOwner retainedOwner = currentComponent.retainedOwner;
        ViewModelOwner owner = retainedOwner.owner;
        SplashActivity activity = retainedOwner.activity;
        RetainedFactory factory = new RetainedFactory(0, activity);
        ModelStore store = owner.getStore();
        ExtrasBundle extras = owner.getDefaultExtras();
        ModelProvider provider = new ModelProvider(store, factory, extras);
        ClassRef modelClass = Reflect.classOf(RetainedComponentModel.class);
        // qualifiedName is null for local and anonymous classes, which leads to the failArgument
        // call at the end.
        String className = modelClass.qualifiedName();
        if (className != null) {
            // The key uses the standard default-key prefix plus the class name, so the same
            // RetainedComponentModel instance is returned from the activity's store on later
            // creations.
            ExtrasHolder extrasHolder = ((RetainedComponentModel) provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className))).extrasHolder;
            currentComponent.extrasHolder = extrasHolder;

            // Extras are filled only once, while still null; a holder that cannot take extras
            // fails with failState instead.
            if (extrasHolder.extras == null) {
                ExtrasBundle defaultArgs = currentComponent.hostActivity.getDefaultExtras();
                if (extrasHolder.canSetExtras) {
                    extrasHolder.extras = defaultArgs;
                    return;
                }
                Helpers.failState("setExtras should only be called for an Activity that extends ComponentActivity");
            }
            return;
        }
        Helpers.failArgument("Local and anonymous classes can not be ViewModels");
    }

    public final void releaseComponentRefs() {
        // The framework onDestroy runs first, and then the retained holder's extras are cleared so
        // they are not kept past this activity.
        super.onDestroy();
        ExtrasHolder extrasHolder = getComponentManager().extrasHolder;

        if (extrasHolder != null) {
            extrasHolder.extras = null;
        }
    }
}

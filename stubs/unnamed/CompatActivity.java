// Stand-in for an activity-support library's base activity: context listeners, lifecycle, saved state,
// retained view models and permission results.
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class CompatActivity extends Activity implements ViewModelOwner {
    public final SavedStateController savedStateController = new SavedStateController();
    public final ResultRegistry resultRegistry = new ResultRegistry(this);
    public final AtomicInteger nextRequestCode = new AtomicInteger();
    public final LifecycleTracker lifecycleRegistry = new LifecycleTracker();
    public DelegateImpl delegate;
    private final List<ContextReadyListener> contextListeners = new ArrayList<>();
    private ModelStore store;

    public void addContextAvailableListener(ContextReadyListener listener) {
        contextListeners.add(listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        for (ContextReadyListener listener : contextListeners) {
            listener.onContextAvailable();
        }
        super.onCreate(savedInstanceState);
        lifecycleRegistry.moveTo(LifecycleStage.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleRegistry.moveTo(LifecycleStage.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleRegistry.moveTo(LifecycleStage.RESUMED);
    }

    @Override
    protected void onPause() {
        lifecycleRegistry.moveTo(LifecycleStage.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleRegistry.moveTo(LifecycleStage.CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Unlike the real class, the model store is not cleared when the activity finishes.
        lifecycleRegistry.moveTo(LifecycleStage.DESTROYED);
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        savedStateController.registry.save(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The permissions array is ignored and only the grant results reach the registry.
        resultRegistry.dispatchResult(requestCode, grantResults);
    }

    @Override
    public Object onRetainNonConfigurationInstance() {
        return getStore();
    }

    @Override
    public ModelStore getStore() {
        if (store == null) {
            store = (ModelStore) getLastNonConfigurationInstance();
        }
        if (store == null) {
            store = new ModelStore();
        }
        return store;
    }

    @Override
    public ExtrasBundle getDefaultExtras() {
        // This holds only the default-args entry, which is stored even when null, while the real
        // extras also carry the application and the owners.
        ExtrasBundle extras = new ExtrasBundle();
        extras.put("default_args", getIntent() != null ? getIntent().getExtras() : null);
        return extras;
    }
}

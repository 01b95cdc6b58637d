// Stand-in for an activity-support library's state provider: saves the night mode of the activity's delegate.
package unnamed;

import android.os.Bundle;

public final class CompatStateSaver {
    private final CompatActivity activity;

    public CompatStateSaver(CompatActivity activity) {
        this.activity = activity;
    }

    public Bundle saveState() {
        Bundle state = new Bundle();
        state.putInt("nightMode", activity.delegate != null ? activity.delegate.nightMode : CompatDelegate.defaultNightMode);
        return state;
    }
}

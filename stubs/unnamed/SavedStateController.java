// Stand-in for an activity-support library's saved-state controller: owns the activity's state registry.
package unnamed;

public final class SavedStateController {
    public final StateRegistry registry = new StateRegistry();
}

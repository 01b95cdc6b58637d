// Stand-in for a DI library's retained view model: keeps the extras holder across recreations.
package unnamed;

public final class RetainedComponentModel {
    public final ExtrasHolder extrasHolder;

    public RetainedComponentModel(boolean canSetExtras) {
        extrasHolder = new ExtrasHolder(canSetExtras);
    }
}

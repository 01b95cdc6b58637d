// Supplies the app's bindings by index; 13 is the app component.
package unnamed;

import com.dalnerel.asacoin.app.AsaCoineApp;

import java.util.function.Supplier;

public final class IndexedSupplier implements Supplier<Object> {
    private final int index;
    private final AsaCoineApp app;

    public IndexedSupplier(int index, AsaCoineApp app) {
        this.index = index;
        this.app = app;
    }

    @Override
    public Object get() {
        // Only index 13 is bound, and each get builds a fresh AppComponent, so any caching has to
        // happen in the caller. Other indexes throw an AssertionError carrying the index.
        if (index == 13) {
            return new AppComponent(app);
        }
        throw new AssertionError(index);
    }
}

// Stand-in for a DI library's lazy holder: builds from its supplier once, then returns the same object.
package unnamed;

import java.util.function.Supplier;

public final class LazyComponent {
    private Supplier<Object> supplier;
    private Object value;

    public LazyComponent(Supplier<Object> supplier) {
        this.supplier = supplier;
    }

    public synchronized Object get() {
        if (supplier != null) {
            value = supplier.get();
            supplier = null;
        }
        return value;
    }
}

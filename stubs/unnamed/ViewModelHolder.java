// Stand-in for a view-model library's lazy: the model class and the producers it would be made from.
package unnamed;

import java.util.function.Supplier;

public final class ViewModelHolder {
    public ClassRef modelClass;
    public Supplier<Object> factoryProducer;
    public Supplier<Object> extrasProducer;
    public Supplier<Object> ownerProducer;
}

// Stand-in for a view-model library's provider: the stored model for a key, made by the factory the first time.
package unnamed;

public final class ModelProvider {
    private final ModelStore store;
    private final RetainedFactory factory;
    private final ExtrasBundle extras;

    public ModelProvider(ModelStore store, RetainedFactory factory, ExtrasBundle extras) {
        this.store = store;
        this.factory = factory;
        this.extras = extras;
    }

    public Object get(ClassRef modelClass, String key) {
        Object model = store.get(key);
        if (!modelClass.javaClass.isInstance(model)) {
            model = factory.create(extras);
            store.put(key, model);
        }
        return model;
    }
}

// Stand-in for a language runtime's class reference; qualifiedName is null for local and anonymous classes.
package unnamed;

public final class ClassRef {
    public final Class<?> javaClass;

    public ClassRef(Class<?> javaClass) {
        this.javaClass = javaClass;
    }

    public String qualifiedName() {
        return javaClass.getCanonicalName();
    }
}

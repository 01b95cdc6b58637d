// Stand-in for a language runtime's reflection entry: the class reference of a Java class.
package unnamed;

public final class Reflect {
    public static ClassRef classOf(Class<?> javaClass) {
        return new ClassRef(javaClass);
    }
}

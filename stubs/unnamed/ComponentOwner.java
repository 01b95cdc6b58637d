// Stand-in for a DI library's contract: a class that hands out its component.
package unnamed;

public interface ComponentOwner {
    Object getComponent();
}

// Stand-in for a view-model library's owner: its model store and default creation extras.
package unnamed;

public interface ViewModelOwner {
    ModelStore getStore();

    ExtrasBundle getDefaultExtras();
}

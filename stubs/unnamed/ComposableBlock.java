// Stand-in for a UI toolkit's composable lambda: the content a ComposeView runs.
package unnamed;

public final class ComposableBlock {
    public final ScreenContent content;

    public ComposableBlock(int key, boolean tracked, ScreenContent content) {
        this.content = content;
    }
}

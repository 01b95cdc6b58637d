// Stand-in for a UI toolkit's host view: runs its content into itself again whenever a state it read changes.
package androidx.compose.ui.platform;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.ComposableBlock;

public class ComposeView extends FrameLayout {
    public static ComposeView composing;
    private ComposableBlock block;

    public ComposeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContent(ComposableBlock content) {
        block = content;
        recompose();
    }

    public void recompose() {
        ComposeView outer = composing;
        composing = this;
        try {
            block.content.invoke(this);
        } finally {
            composing = outer;
        }
    }
}

// Stand-in for a UI toolkit's observable state: a change runs again each ComposeView that read it.
package unnamed;

import androidx.compose.ui.platform.ComposeView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

public final class StateValue {
    private final Set<ComposeView> readers = new LinkedHashSet<>();
    private Object value;

    public StateValue(Object value) {
        this.value = value;
    }

    public Object getValue() {
        if (ComposeView.composing != null) {
            readers.add(ComposeView.composing);
        }
        return value;
    }

    public void setValue(Object newValue) {
        if (!Objects.equals(value, newValue)) {
            value = newValue;
            for (ComposeView reader : new ArrayList<>(readers)) {
                // This recomposes at once on this thread, while Compose schedules recomposition
                // for the next frame.
                reader.recompose();
            }
        }
    }
}

// Stand-in for a task library's queued listener: the listener and the executor it runs on.
package unnamed;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

public final class CompletionListenerEntry {
    public final Executor executor;
    public final Consumer<TaskResult> listener;

    public CompletionListenerEntry(Executor executor, Consumer<TaskResult> listener) {
        this.executor = executor;
        this.listener = listener;
    }
}

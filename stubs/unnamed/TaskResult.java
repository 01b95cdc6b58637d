// Stand-in for a task library's finished task: runs each queued listener on its executor.
package unnamed;

import java.util.ArrayDeque;

public final class TaskResult {
    public final ArrayDeque<CompletionListenerEntry> listenerQueue = new ArrayDeque<>();
    public final Object result;

    public TaskResult(Object result) {
        this.result = result;
    }

    public void flushListeners() {
        for (CompletionListenerEntry entry; (entry = listenerQueue.poll()) != null; ) {
            CompletionListenerEntry current = entry;
            current.executor.execute(() -> current.listener.accept(this));
        }
    }
}

// The app's small helpers: the listener told of the finished push-token task (2), and argument and state failures.
package unnamed;

import android.util.Log;

import java.util.function.Consumer;

public final class Helpers implements Consumer<TaskResult> {
    public Helpers(int index) {
        // 2 is the only listener: the push-token task's.
    }

    @Override
    public void accept(TaskResult task) {
        Log.i("AppFCM", "FCM token received");
    }

    public static void failArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void failState(String message) {
        throw new IllegalStateException(message);
    }
}

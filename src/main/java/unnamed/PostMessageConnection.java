// The connection to the browser's Custom Tabs service; when connected, its callback opens the site.
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.IBinder;
import android.util.Log;

import com.dalnerel.asacoin.splash.SplashActivity;

public final class PostMessageConnection implements ServiceConnection {
    public Context appContext;
    private final PostMessageCallback callback;

    public PostMessageConnection(PostMessageCallback callback, SplashActivity activity, Uri targetOrigin) {
        this.callback = callback;
    }

    /**
     * The site opens only from here, so it waits until the Custom Tabs service has bound and
     * called back.
     */
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        callback.onSessionReady();
    }

    /**
     * A disconnect is only logged: nothing is unbound or retried, and the callback is not told.
     */
    @Override
    public void onServiceDisconnected(ComponentName name) {
        Log.d("TWA/PostMessage", "Service disconnected");
    }
}

// The app's DI component: the root that the app and its activities hand out.
package unnamed;

import android.app.Application;

public final class AppComponent {
    public final Application application;

    public AppComponent(Application application) {
        this.application = application;
    }
}

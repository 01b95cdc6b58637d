// Stand-in for a trusted-web-activity library's intent builder: the URI to open.
package unnamed;

import android.net.Uri;

public final class TwaIntentSpec {
    public final Uri uri;

    public TwaIntentSpec(Uri uri) {
        this.uri = uri;
    }
}

// A link on the site, opened in the app.
package unnamed;

import android.net.Uri;

public final class InternalLink implements LinkTarget {
    public final Uri uri;

    public InternalLink(Uri uri) {
        this.uri = uri;
    }
}

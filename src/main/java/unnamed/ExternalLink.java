// A link off the site, handed to an external browser.
package unnamed;

import android.net.Uri;

public final class ExternalLink implements LinkTarget {
    public final Uri uri;

    public ExternalLink(Uri uri) {
        this.uri = uri;
    }
}

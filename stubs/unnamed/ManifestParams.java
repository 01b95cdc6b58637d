// Stand-in for a trusted-web-activity library's manifest reader: the launching activity's status bar colour.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;

public final class ManifestParams {
    public final int statusBarColor;

    private ManifestParams(int statusBarColor) {
        this.statusBarColor = statusBarColor;
    }

    public static ManifestParams parse(Context context) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getActivityInfo(((Activity) context).getComponentName(), PackageManager.GET_META_DATA).metaData;
            // The value is used as the colour itself, not as a colour resource ID.
            return new ManifestParams(metaData == null ? Color.WHITE
                    : metaData.getInt("android.support.customtabs.trusted.STATUS_BAR_COLOR", Color.WHITE));
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}

// Stand-in for a browser library's picker: a browser that opens the given URLs and offers a Custom Tabs service.
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;

public final class BrowserPicker {
    public static String pickPackage(Context context, List<Object> urls) {
        PackageManager pm = context.getPackageManager();
        for (Object url : urls) {
            Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(url.toString())).addCategory(Intent.CATEGORY_BROWSABLE);
            for (ResolveInfo info : pm.queryIntentActivities(view, 0)) {
                String pkg = info.activityInfo.packageName;
                if (pm.resolveService(new Intent("android.support.customtabs.action.CustomTabsService").setPackage(pkg), 0) != null) {
                    return pkg;
                }
            }
        }
        return null;
    }
}

/*
 * Network helpers: a plain Volley queue factory and a lookup for an installed browser that
 * supports Custom Tabs.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public final class NetworkUtil {

    public static RequestQueue newRequestQueue(Context context) {
        return Volley.newRequestQueue(context);
    }

    /**
     * Lists every activity that can open a generic http link, then returns the first one whose
     * package also answers the Custom Tabs service action, in the order the package manager
     * reports them. Returns null when none does.
     */
    public static String getCustomTabsPackageName(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"));
        for (ResolveInfo info : pm.queryIntentActivities(browse, 0)) {
            Intent service = new Intent("android.support.customtabs.action.CustomTabsService")
                    .setPackage(info.activityInfo.packageName);
            if (pm.resolveService(service, 0) != null) return info.activityInfo.packageName;
        }
        return null;
    }

    private NetworkUtil() {
    }
}

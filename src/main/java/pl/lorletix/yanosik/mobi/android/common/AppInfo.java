/*
 * Reads the installed package's version code and name from the package manager into static fields.
 * Other code reads those fields without an instance, so they stay 0 and null until one AppInfo has
 * been constructed.
 */
package pl.lorletix.yanosik.mobi.android.common;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import pl.lorletix.yanosik.mobi.android.common.util.Logger;

public class AppInfo {

    public static int versionCode;
    public static String versionName;

    private boolean loaded;

    public AppInfo() {
        try {
            String packageName = YanosikApplication.appContext.getPackageName();
            PackageInfo info = YanosikApplication.appContext.getPackageManager().getPackageInfo(packageName, 0);
            versionCode = info.versionCode;
            versionName = info.versionName;
            loaded = true;
        } catch (PackageManager.NameNotFoundException e) {
            loaded = false;
            Logger.logException(e);
        }
    }

}

/*
 * Decides whether the installed contacts provider package is at least a given dotted version. It
 * reads the provider's version name once, keeps it in a static field while it is non-empty, and
 * compares the two versions part by part as integers.
 */
package com.obritra.android.movetovsmart.data.contact;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class CompatibleUtil {
    private static String currentProviderVersionName;
    private static final String PROVIDER_PACKAGE_NAME = "com.android.providers.contacts";
    public static final String PROVIDER_VERSION_NAME_MULTI_ACCOUNT_FILTER = "9.0.1";
    public static final String PROVIDER_VERSION_NAME_SEARCH_WITH_PHONE_NUMBER = "10.1";
    public static final String PROVIDER_VERSION_NAME_FILTER_ACCOUNT_FORMAT = "10.2";

    private static String getPackageVersionName(Context context, String pkg) {
        PackageManager manager = context.getPackageManager();
        PackageInfo packageInfo;
        // The result stays empty if the package is not found or no package info comes back.
        String versionName = "";
        try {
            packageInfo = manager.getPackageInfo(pkg, PackageManager.GET_META_DATA);
            if (packageInfo != null) {
                versionName = packageInfo.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static boolean isNewerThan(Context context, String VERSION) {
        // The lookup runs again on every call while the cached name is still empty, for example
        // when the provider is absent.
        if (TextUtils.isEmpty(currentProviderVersionName)) {
            currentProviderVersionName = getPackageVersionName(context, PROVIDER_PACKAGE_NAME);
        }
        // With the provider at 10.1, asking for 9.0.1 gives 9 - 10 = -1, so the result is true;
        // asking for 10.2 gives 2 - 1 = 1, so it is false.
        return compare(VERSION, currentProviderVersionName) <= 0;
    }

    private static int compare(String v1, String v2) {
        int length1;
        int length2;
        try {
            String[] vals1 = v1.split("\\.");
            String[] vals2 = v2.split("\\.");
            length1 = vals1.length;
            length2 = vals2.length;
            int min = Math.min(length1, length2);
            // compare the common parts numerically, the first difference decides
            for (int i = 0; i < min; i++) {
                int num1 = Integer.parseInt(vals1[i]);
                int num2 = Integer.parseInt(vals2[i]);
                if (num1 != num2) {
                    // Only the sign of the difference matters to the caller.
                    return num1 - num2;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A non-numeric part, or an empty or null version, makes the two versions count as
            // equal, so isNewerThan returns true.
            return 0;
        }
        // common parts are equal: the version with more parts is the greater one
        return length1 - length2;
    }
}

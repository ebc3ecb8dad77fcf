// Stand-in for play-services-basement's GoogleSignatureVerifier, which the real availability check
// (GoogleApiAvailability.isGooglePlayServicesAvailable) asks whether the Play Store and Play services
// packages are signed with Google's keys. Those keys exist on a phone only, so here a package counts
// as Google-signed when it is installed as a system package and carries a signature, as the
// preinstalled Play apps of a phone are. The rest of the check (both packages present, the same
// signer, the version, enabled) is the library's own.
package com.google.android.gms.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class GoogleSignatureVerifier {
    private static GoogleSignatureVerifier instance;
    private final Context context;

    private GoogleSignatureVerifier(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized GoogleSignatureVerifier getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleSignatureVerifier(context);
        }
        return instance;
    }

    /** The library's name for "signed with Google's keys" (the flag also admits test keys). */
    public static boolean zza(PackageInfo info, boolean allowTestKeys) {
        return info != null && info.signatures != null && info.signatures.length > 0
                && info.applicationInfo != null
                && (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }

    public boolean isGooglePublicSignedPackage(PackageInfo info) {
        return zza(info, false);
    }

    public boolean isPackageGoogleSigned(String packageName) {
        try {
            return zza(context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES), false);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public boolean isUidGoogleSigned(int uid) {
        String[] packages = context.getPackageManager().getPackagesForUid(uid);
        if (packages != null) {
            for (String name : packages) {
                if (isPackageGoogleSigned(name)) {
                    return true;
                }
            }
        }
        return false;
    }
}

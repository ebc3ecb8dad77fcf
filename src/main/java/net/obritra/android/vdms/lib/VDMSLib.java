/*
 * Gates a set of device-control operations behind a caller check and then applies them through
 * platform system services. A caller gets an instance from getInstance, which returns one only if
 * the calling package is the system UID, is a system, updated-system or privileged app (or
 * platform-signed on P and later), or holds the custom permission. Each instance caches
 * connectivity, user and telephony managers at construction, and methods that use one fetch it
 * again if it is null. Most operations set user restrictions on every user or write marker values
 * to global or secure settings, and report the outcome as an ErrorCode integer instead of
 * throwing.
 */
package net.obritra.android.vdms.lib;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.UserInfo;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.UserHandle;
import android.os.UserManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import java.util.List;

public class VDMSLib {
    private static final String TAG = VDMSLib.class.getSimpleName();
    private static final boolean DEBUG = false;
    /**
     * Custom permission accepted by hasVDMSPermission when the caller is neither the system UID
     * nor a system or privileged app.
     */
    private static final String VDMS_PERMISSION = "android.obritra.permission.ACCESS_VDMS";
    /**
     * Key of the Settings.Secure string that putUserInfo writes and getUserInfo reads.
     */
    private static final String VDMS_SETTINGS = "vdms_uinfo";
    /**
     * Settings.Global key set to 1 when tethering is disabled and to 0 when it is re-enabled.
     */
    private static final String VDMS_HOTSPOT_SETTINGS = "vdms_hostpot_disabled";

    private ConnectivityManager mConnectivityManager;
    private UserManager mUserManager;
    private TelephonyManager mTelephonyManager;

    /**
     * Return codes for the operation methods: zero means success and negative values mean failure;
     * exceptions caught inside a method map to ERR_EXCEPTION.
     */
    public class ErrorCode{
        public static final int ERR_NONE = 0;
        public static final int ERR_FAILED = -1;
        public static final int ERR_EXCEPTION = -2;
        public static final int ERR_TIMEOUT = -3;
    }

    private VDMSLib(){
    }

    private VDMSLib(Context context){
        mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        mUserManager = (UserManager) context.getSystemService(Context.USER_SERVICE);
        mTelephonyManager = TelephonyManager.from(context);
    }

    /**
     * Builds a new instance on every call, with no caching; returns null for a null context or a
     * caller that fails both permission checks, so callers must null-check the result.
     */
    static public VDMSLib getInstance(Context context){
        if(context == null) return null;
        if(checkPermission(context) == true)
            return new VDMSLib(context);
        else return null;
    }

    /**
     * Checks the caller's package identity first and falls back to the runtime permission check
     * only if that fails.
     */
    static private boolean checkPermission(Context context){
        if(checkPermission(context.getPackageManager(), context.getPackageName()) == true){
            return true;
        }
        if(hasVDMSPermission(context) == true)
            return true;
        return false;
    }

    static private boolean isSystemAppOrPrivilegedApp(ApplicationInfo info) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return info.isSystemApp() || info.isUpdatedSystemApp() || info.isPrivilegedApp() || info.isSignedWithPlatformKey();
        } else {
            return info.isSystemApp() || info.isUpdatedSystemApp() || info.isPrivilegedApp();
        }
    }

    static private boolean hasVDMSPermission(Context context) {
        return context.checkCallingOrSelfPermission(VDMS_PERMISSION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns false for an empty name or any exception, including a package that cannot be found.
     * For "android.uid.system:worker", the split gives "android.uid.system" as the first part, so
     * it passes without a package lookup.
     */
    static private boolean checkPermission(PackageManager pm, String process) {
        try {
            if (TextUtils.isEmpty(process)) {
                return false;
            }
            String[] split = process.split(":");
            if (split.length > 0 && TextUtils.equals(split[0], "android.uid.system")) {
                return true;
            }
            ApplicationInfo appInfo = pm.getApplicationInfo(process, 0);
            if(isSystemAppOrPrivilegedApp(appInfo) == true) {
                return true;
            }
        } catch (Exception e) {
            Log.e(TAG, "checkPermission: Exception: " + e);
            e.printStackTrace();
        }
        return false;
    }

    public int requestDisableCamera(Context context, boolean disabled){
        try {
            if(mUserManager == null)
                mUserManager = (UserManager) context.getSystemService(Context.USER_SERVICE);
            // When the anti-spy camera switch is on, per-user camera restrictions are left
            // untouched, but the add-user and managed-profile restrictions below are still
            // applied.
            boolean isAntiSpyOn = isAntiSpyOn(context);
            if(!isAntiSpyOn) {
                List<UserInfo> userInfoList = mUserManager.getUsers();
                for (UserInfo info : userInfoList) {
                    mUserManager.setUserRestriction(UserManager.DISALLOW_CAMERA, disabled, info.getUserHandle());
                }
            }
            // These calls take no user handle, so they affect only the user the process runs as,
            // not every user as the camera loop does.
            mUserManager.setUserRestriction(UserManager.DISALLOW_ADD_USER, disabled);
            mUserManager.setUserRestriction(UserManager.DISALLOW_ADD_MANAGED_PROFILE, disabled);
        } catch (Exception e) {
            Log.e(TAG, "requestDisableCamera: Exception: " + e);
            e.printStackTrace();
            return ErrorCode.ERR_EXCEPTION;
        }
        return ErrorCode.ERR_NONE;
    }

    public int requestDisableSafeboot(Context context, boolean disabled){
        try {
            if(mUserManager == null)
                mUserManager = (UserManager) context.getSystemService(Context.USER_SERVICE);
            // Restricts safe boot for each user in turn; an exception partway through returns
            // ERR_EXCEPTION with earlier users already changed.
            List<UserInfo> userInfoList = mUserManager.getUsers();
            for(UserInfo info: userInfoList) {
                mUserManager.setUserRestriction(UserManager.DISALLOW_SAFE_BOOT, disabled, info.getUserHandle());
            }
        } catch (Exception e) {
            Log.e(TAG, "requestDisableSafeboot: Exception: " + e);
            e.printStackTrace();
            return ErrorCode.ERR_EXCEPTION;
        }
        return ErrorCode.ERR_NONE;
    }

    public int requestDisableTethering(Context context, boolean disabled, boolean enableUsb){
        try {
            if(mConnectivityManager == null)
                mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if(mUserManager == null)
                mUserManager = (UserManager) context.getSystemService(Context.USER_SERVICE);
            // Disabling stops any active Wi-Fi tethering, Bluetooth tethering on P and later, and
            // USB tethering unless enableUsb is true, then blocks tethering configuration.
            // Re-enabling only lifts the restriction and clears the flag; it does not restart
            // tethering.
            if(disabled == true){
                mConnectivityManager.stopTethering(ConnectivityManager.TETHERING_WIFI);
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    mConnectivityManager.stopTethering(ConnectivityManager.TETHERING_BLUETOOTH);
                }
                if(enableUsb != true)
                    mConnectivityManager.stopTethering(ConnectivityManager.TETHERING_USB);
                mUserManager.setUserRestriction(UserManager.DISALLOW_CONFIG_TETHERING, true);
                Settings.Global.putInt(context.getContentResolver(), VDMS_HOTSPOT_SETTINGS, 1);
            }
            else {
                mUserManager.setUserRestriction(UserManager.DISALLOW_CONFIG_TETHERING, false);
                Settings.Global.putInt(context.getContentResolver(), VDMS_HOTSPOT_SETTINGS, 0);
            }
        } catch (Exception e) {
            Log.e(TAG, "requestDisableTethering: Exception: " + e);
            e.printStackTrace();
            return ErrorCode.ERR_EXCEPTION;
        }
        return ErrorCode.ERR_NONE;
    }

    public int putUserInfo(Context context, String value){
        int success;
        // Settings.Secure.putString reports success as a boolean, which is mapped to ERR_NONE or
        // ERR_FAILED.
        success = Settings.Secure.putString(context.getContentResolver(), VDMS_SETTINGS, value) ? ErrorCode.ERR_NONE : ErrorCode.ERR_FAILED;
        return success;
    }

    public String getUserInfo(Context context){
        String value;
        // Returns null if the setting has never been written.
        value = Settings.Secure.getString(context.getContentResolver(), VDMS_SETTINGS);
        return value;
    }

    public String getIMEI(Context context) {
        if(mTelephonyManager == null)
            mTelephonyManager = TelephonyManager.from(context);
        // Always reads the IMEI of slot 0, regardless of how many SIM slots the device has.
        String imei = mTelephonyManager.getImei(0);
        return imei;
    }

    public String getDeviceId(Context context) {
        // The context argument is not used; the value comes straight from Build.getSerial.
        String serial = Build.getSerial();
        return serial;
    }

    public int disableAppControl(Context context, boolean disabled){
        try {
            if(mUserManager == null)
                mUserManager = (UserManager) context.getSystemService(Context.USER_SERVICE);
            // Sets the app-control restriction on every user; a failure stops the loop with
            // earlier users already changed.
            List<UserInfo> userInfoList = mUserManager.getUsers();
            for(UserInfo info: userInfoList) {
                mUserManager.setUserRestriction(UserManager.DISALLOW_APPS_CONTROL, disabled, info.getUserHandle());
            }
        } catch (Exception e) {
            Log.e(TAG, "disableAppControl: Exception: " + e);
            e.printStackTrace();
            return ErrorCode.ERR_EXCEPTION;
        }
        return ErrorCode.ERR_NONE;
    }

    public int disableFactoryReset(Context context, boolean disabled){
        try {
            if(mUserManager == null)
                mUserManager = (UserManager) context.getSystemService(Context.USER_SERVICE);
            // Applies the factory-reset restriction per user, following the same loop-and-abort
            // pattern as the other per-user restrictions.
            List<UserInfo> userInfoList = mUserManager.getUsers();
            for(UserInfo info: userInfoList) {
                mUserManager.setUserRestriction(UserManager.DISALLOW_FACTORY_RESET, disabled, info.getUserHandle());
            }
        } catch (Exception e) {
            Log.e(TAG, "disableFactoryReset: Exception: " + e);
            e.printStackTrace();
            return ErrorCode.ERR_EXCEPTION;
        }
        return ErrorCode.ERR_NONE;
    }

    /**
     * Returns ERR_NONE without changing anything if there is no location service or the SDK is
     * below P; only an exception from the setter yields ERR_EXCEPTION.
     */
    public int updateLocationEnable(Context context, boolean enabled) {
        LocationManager locationManager = context.getSystemService(LocationManager.class);
        if(locationManager != null) {
            try {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // UserHandle.CURRENT targets the current foreground user rather than every
                    // user.
                    locationManager.setLocationEnabledForUser(enabled, UserHandle.CURRENT);
                }
            } catch (Exception e) {
                Log.e(TAG, "disableFactoryReset: Exception: " + e);
                e.printStackTrace();
                return ErrorCode.ERR_EXCEPTION;
            }
        }
        return ErrorCode.ERR_NONE;
    }


    // True when the anti-spy switch is on and covers the camera.
    private boolean isAntiSpyOn(Context context) {
        // A missing setting yields null, which the next line treats as the camera not being
        // covered.
        String antispySettings = android.provider.Settings.Global.getString(context.getContentResolver(), "config_switch_items");
        // This is a substring match, so a value such as "mic,cam" counts as covering the camera.
        boolean antispyCamSwitch = antispySettings != null? antispySettings.contains("cam") : false;
        // The switch defaults to 0 when unset, so a device without this setting reports anti-spy
        // as off; for example, items "cam" with the switch absent gives false.
        int antispyOn = android.provider.Settings.Global.getInt(context.getContentResolver(), "config_switch", 0);

        return antispyCamSwitch && (antispyOn == 1);
    }

}

/*
 * Lists, copies, inspects and installs APKs through the Android PackageManager, as a stateless
 * singleton whose methods share only constants. getInstalledApps filters installed packages
 * through isSystemPackage, isTestOnly and shouldIgnoreApp. It then describes each remaining
 * package as a JSON object whose file path is the same one extractToApk writes to. extractToApk
 * prepares that destination with buildDstPath before copyScr2Dst copies the bytes. install streams
 * an APK into a PackageInstaller session and commits it. The installer answers with an
 * ACTION_INSTALL_STATUS broadcast, which PackageAddedReceiver turns into a confirmation screen
 * when the user must approve.
 */
package com.obritra.android.movetovsmart.data.application

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageInstaller
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.Base64

import com.obritra.android.movetovsmart.data.models.ChildItemStatus
import com.obritra.android.movetovsmart.utils.Constants

import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.UUID

import org.json.JSONArray
import org.json.JSONObject

import timber.log.Timber

object ApplicationManager {

    //---------------------------------------------------------------------------------------------
    //    Installed
    //---------------------------------------------------------------------------------------------

    fun getInstalledAppCount(context: Context): Int {
        // Counts with the same system and test-only filters as getInstalledApps but without
        // shouldIgnoreApp, so this number can exceed the length of the array that method returns.
        var appCount = 0
        val packageManager = context.packageManager
        for (info in packageManager.getInstalledPackages(0)) {
            if (!(isSystemPackage(info) || isTestOnly(info))) {
                appCount++
            }
        }
        return appCount
    }

    /**
     * Returns one JSON object per package that passes all three filters, in the order
     * getInstalledPackages yields them; an empty array when none pass.
     */
    fun getInstalledApps(context: Context): JSONArray {
        Timber.d("getInstalledApps +++ ")
        val array = JSONArray()

        val packageManager = context.packageManager
        for (info in packageManager.getInstalledPackages(0)) {
            if (!(isSystemPackage(info) || isTestOnly(info))) {
                val item = JSONObject()

                val appName = info.applicationInfo.loadLabel(packageManager).toString()
                val packageName = info.applicationInfo.packageName
                // If a package is removed after the list was taken, getPackageInfo inside
                // shouldIgnoreApp throws NameNotFoundException, and nothing here catches it.
                val shouldIgnoreApp = shouldIgnoreApp(context, packageName)

                if (!shouldIgnoreApp) {
                    val packInfo = packageManager.getPackageInfo(packageName, 0)
                    val file = File(packInfo.applicationInfo.sourceDir)
                    // File.length() gives the APK size in bytes, or 0 when the file cannot be
                    // read.
                    val sizeInKb = file.length()
                    // Builds the same path as extractToApk, ROOT_PATH/temp/apk/<package>.apk,
                    // because both use get_out_filename on this PackageInfo.
                    val path = Constants.ROOT_PATH + "/temp/apk" + File.separator + get_out_filename(info)
                    val updated_time = info.lastUpdateTime

                    item.put("app_name", appName)
                    item.put("app_package_name", packageName)
                    item.put("child_item_file_path", path)
                    item.put("child_item_size", sizeInKb.toLong())
                    // Every entry starts out selected and with PENDING status.
                    item.put("is_selected", true)
                    item.put("child_item_status", ChildItemStatus.PENDING.value)
                    // A fresh random id on each call, so the same app gets a different
                    // child_item_id every time the list is rebuilt.
                    item.put("child_item_id", UUID.randomUUID().toString())
                    // lastUpdateTime is in milliseconds since the epoch.
                    item.put("updated_time", updated_time)

                    array.put(item)
                }
            }
        }

        return array
    }


    private fun shouldIgnoreApp(context: Context, packageName: String): Boolean {

        // This fixed package name is ignored before any lookup, whatever its flags.
        if (packageName == "com.obritra.android.movetovsmart") {
            return true
        }
        val pm = context.packageManager
        val packInfo = pm.getPackageInfo(packageName, 0)
        // extractToApk copies only the base sourceDir, so an app with any split APK is skipped;
        // splitNames is null or empty for single-APK apps.
        val splitNames = packInfo.applicationInfo.splitNames
        if (splitNames != null && splitNames.isNotEmpty()) {
            return true
        }

        // apps without a launcher entry are skipped
        return pm.getLaunchIntentForPackage(packageName) == null
    }


    private fun convertApkIconToBase64String(drawable: Drawable): String {
        val bitmap = drawableToBitmap(drawable);
        val buffered = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, buffered)
        val byteArray = buffered.toByteArray()
        val images_base64 = Base64.encodeToString(byteArray, Base64.DEFAULT)
        return images_base64
    }

    private fun drawableToBitmap(drawable: Drawable): Bitmap {
        val bitmap: Bitmap?

        if (drawable is BitmapDrawable) {
            if (drawable.bitmap != null) {
                return drawable.bitmap
            }
        }

        bitmap = if (drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0) {
            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888) // Single color bitmap will be created of 1x1 pixel
        } else {
            Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        }

        val canvas = Canvas(bitmap!!)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    private fun isSystemPackage(pkgInfo: PackageInfo): Boolean {
        // The infix `and` binds tighter than `>`, so the masked flags are compared with zero;
        // flags with only FLAG_UPDATED_SYSTEM_APP set give a nonzero result and count as system.
        return pkgInfo.applicationInfo.flags and (ApplicationInfo.FLAG_SYSTEM or ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) > 0
    }
    private fun isTestOnly(pkgInfo: PackageInfo): Boolean {
        // True when the package's manifest marks it testOnly.
        return pkgInfo.applicationInfo.flags and (ApplicationInfo.FLAG_TEST_ONLY) > 0
    }

    //---------------------------------------------------------------------------------------------
    //    Extract
    //---------------------------------------------------------------------------------------------

    private fun get_out_filename(info: PackageInfo): String {
        // The name depends only on the package, so extracting one package twice targets the same
        // file.
        return info.packageName + ".apk";
    }

    private fun get_backup_foldername(): String {
        return Constants.ROOT_PATH + "/temp/apk/"
    }

    /**
     * Copies the installed base APK of info to ROOT_PATH/temp/apk/<package>.apk and returns that
     * path. An IOException from buildDstPath escapes unchanged, while one from the copy becomes a
     * plain Exception that carries only its message.
     */
    fun extractToApk(info: PackageInfo): String {
        Timber.d("extractToApk: %s", info.toString())
        val src = File(info.applicationInfo.sourceDir)
        val dst = File(get_backup_foldername(), get_out_filename(info))

        val dstFile = buildDstPath(dst)
        try {
            copyScr2Dst(src, dstFile)
        } catch (d: IOException) {
            throw Exception(d.message)
        }

        // Guards against a copy that returned without creating the file.
        if (!dstFile.exists())
            throw Exception("cannot extract file")

        Timber.d("====> %s", dstFile.toString())
        return dstFile.toString()
    }

    /**
     * A missing package shows up as NameNotFoundException, which maps to false; other exceptions
     * propagate.
     */
    fun isAppInstalled(context: Context, packageName: String): Boolean {
        return try {
            context.packageManager.getApplicationInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    @Throws(IOException::class)
    private fun buildDstPath(path: File): File {
        // ensure nbdir
        var nb_dir: File = path.parentFile
        // Throws when the folder is absent and mkdirs cannot create it; after a successful mkdirs
        // the else branch passes, because the new folder is a directory.
        if (!nb_dir.exists() && !nb_dir.mkdirs()) {
            throw IOException("Cannot create directory: ${nb_dir.absolutePath}")
        } else if (!nb_dir.isDirectory) {
            throw IOException("Cannot create directory: ${nb_dir.absolutePath}")
        }

        // remove an existing file on destination
        if (path.exists())
            // Removes a copy left by an earlier extraction of the same package; the result of
            // delete is not checked, and FileOutputStream truncates the file anyway.
            path.delete()

        // return your path
        return File(path.parentFile, path.name)
    }

    @Throws(IOException::class)
    private fun copyScr2Dst(src: File, dst: File) {
        // use closes both streams, and their channels with them, even when the transfer throws.
        FileInputStream(src).use { inS ->
            FileOutputStream(dst).use { outS ->
                val srcChan = inS.channel
                val dstChan = outS.channel

                srcChan.transferTo(0, srcChan.size(), dstChan)
            }
        }
    }

    //---------------------------------------------------------------------------------------------
    //    Icon & Name
    //---------------------------------------------------------------------------------------------

    fun getAppIconFromApk(context: Context, apkFile: File): Drawable? {
        // Only paths ending in lower-case .apk are parsed; any other path, an archive that cannot
        // be parsed, or a thrown exception gives null.
        val apkFilePath: String = apkFile.path

        if (apkFilePath.endsWith(".apk")) {
            try {
                val packageArchiveInfo = context.packageManager.getPackageArchiveInfo(apkFilePath, PackageManager.GET_ACTIVITIES);
                if (packageArchiveInfo != null) {
                    // Archive info from getPackageArchiveInfo has no source paths set, and
                    // loadIcon needs them to open the APK's resources.
                    packageArchiveInfo.applicationInfo.sourceDir = apkFilePath
                    packageArchiveInfo.applicationInfo.publicSourceDir = apkFilePath

                    val icon = packageArchiveInfo.applicationInfo.loadIcon(context.packageManager);
                    return icon;
                }
            } catch (e: Exception) {
            e.printStackTrace();
            }
        }
        return null
    }

    fun getAppNameFromApk(context: Context, apkFile: File): String? {
        val apkFilePath: String = apkFile.path

        if (apkFilePath.endsWith(".apk")) {
            try {
                val packageArchiveInfo = context.packageManager.getPackageArchiveInfo(apkFilePath, PackageManager.GET_ACTIVITIES);
                if (packageArchiveInfo != null) {
                    // Same path setup as in getAppIconFromApk, here needed by loadLabel.
                    packageArchiveInfo.applicationInfo.sourceDir = apkFilePath
                    packageArchiveInfo.applicationInfo.publicSourceDir = apkFilePath

                    val appName = packageArchiveInfo.applicationInfo.loadLabel(context.packageManager).toString();
                    return appName;
                }
            } catch (e: Exception) {
                e.printStackTrace();
            }
        }
        return null
    }

    //---------------------------------------------------------------------------------------------
    //    Install
    //---------------------------------------------------------------------------------------------

    /** The app's own action: the installer may not send the system's protected PACKAGE_ADDED. */
    const val ACTION_INSTALL_STATUS = "com.obritra.android.movetovsmart.action.INSTALL_STATUS"

    /**
     * Receives the status broadcasts that install asks PackageInstaller to send, one per committed
     * session.
     */
    class PackageAddedReceiver: BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            // The installer's status for each session; one that needs the user's confirmation
            // opens its screen, and any other outcome is only logged.
            if (ACTION_INSTALL_STATUS == intent!!.action) {
                // A missing EXTRA_STATUS reads as STATUS_FAILURE, so only an explicit
                // pending-user-action status launches anything.
                if (intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE) == PackageInstaller.STATUS_PENDING_USER_ACTION) {
                    // FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context is not an
                    // activity; a null context skips the launch.
                    context?.startActivity(intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }
                // Logged for every status, success or failure.
                Timber.d("ACTION_PACKAGE_ADDED: " +
                        intent.getStringExtra(PackageInstaller.EXTRA_PACKAGE_NAME))
            }
        }
    }

    /**
     * Streams apkFile into a new full-install session and commits it. Errors are logged and
     * swallowed, so the caller learns the outcome only from the ACTION_INSTALL_STATUS broadcast.
     */
    @Throws(IOException::class)
    fun install(context: Context, packageName: String, apkFile: File) {

        Timber.d("install $packageName +++")
        var input: FileInputStream? = null
        var out: OutputStream? = null
        var session: PackageInstaller.Session? = null
        // Set only after commit succeeds, and read in finally so that a session which was never
        // committed gets abandoned.
        var committed = false
                try {
                    input = FileInputStream(apkFile)
                    val packageManager = context.packageManager
                    val packageInstaller = packageManager.getPackageInstaller()
                    val params = PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL)
                    val sessionId = packageInstaller.createSession(params)

                    Timber.d("sessionId: $sessionId")

                    session = packageInstaller.openSession(sessionId)

                    // Writes the whole APK as one entry named after the package, starting at
                    // offset 0.
                    out = session.openWrite(packageName, 0, 0)
                    // Copies in 64 KiB chunks until read returns -1 at end of file.
                    val buffer = ByteArray(65536)
                    var c: Int
                    while (input.read(buffer).also { c = it } != -1) {
                        out.write(buffer, 0, c)
                    }
                    // fsync ensures the installer sees every written byte before commit.
                    session.fsync(out)
                    input.close()
                    out.close()

                    // setPackage restricts this explicit action to this app, so only its own
                    // receiver gets the status.
                    val intent = Intent(ACTION_INSTALL_STATUS)
                    intent.putExtra(PackageInstaller.EXTRA_PACKAGE_NAME, packageName)
                    intent.setPackage(context.packageName)
                    // Using sessionId as the request code gives each session its own PendingIntent
                    // rather than reusing one; FLAG_MUTABLE lets the installer fill in the status
                    // extras.
                    val p_intent = PendingIntent.getBroadcast(context, sessionId, intent, PendingIntent.FLAG_MUTABLE)
                    session.commit(p_intent.intentSender)
                    committed = true
                } catch (e: FileNotFoundException) {
                    Timber.e("install $packageName FileNotFoundException")
                    e.printStackTrace()
                } catch (e: Exception) {
                    Timber.e("install $packageName  Exception")
                    e.printStackTrace()
                } finally {
                    closeQuietly(input)
                    closeQuietly(out)
                    // runCatching keeps a failure to abandon from replacing the original outcome.
                    if (!committed) runCatching { session?.abandon() }
                    // Session is Closeable, so closeQuietly releases it whether or not it was
                    // committed.
                    closeQuietly(session)
                }

        Timber.d("install $packageName ---")
    }

    /**
     * Only IOException is caught; any other exception from close propagates.
     */
    private fun closeQuietly(closeable: Closeable?) {
        if (closeable != null) {
            try {
                closeable.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
}

/*
 * Static helpers for the backup and restore flow: quoted-printable and URL text coding, JSON files
 * under the app's no-backup directory, zip packing and unpacking of per-type backup chunks, copies
 * through content URIs, and a few values kept in default shared preferences. getOutputPath is the
 * shared working root, and the JSON readers and writers, deleteOutputFolder and the contact and
 * message database parsers all resolve names against it. writePIMSJsonArray2File chains
 * writeStringToFile, writeBackupJSONArray2File, zip and buildDstPath, then moves the finished
 * archive under the root path from Constants. Most failures are logged and turned into empty,
 * zero, null or false results; buildDstPath is the exception and throws IOException.
 */
package com.obritra.android.movetovsmart.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.os.StatFs;
import android.preference.PreferenceManager;
import android.provider.Telephony;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;

import com.obritra.android.movetovsmart.data.contact.ContactManager;
import com.obritra.android.movetovsmart.data.message.MessageManager;
import com.obritra.android.movetovsmart.data.models.BNRType;

import java.io.Closeable;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.CompressionLevel;
import net.lingala.zip4j.model.enums.CompressionMethod;

import org.apache.commons.codec.net.QuotedPrintableCodec;
import org.json.JSONArray;

import timber.log.Timber;

public class CommonUtils {

    /**
     * Log tag used only by writeBackupJSONArray2File; the other methods log through Timber without
     * a tag.
     */
    private static final String TAG = "CommonUtils";

    /**
     * Appends data to sb in quoted-printable form and returns whether the byte-escaped form was
     * used. It first encodes with the codec's default printable set. If that output holds '='
     * (some byte needed escaping) or ';', it is thrown away and every UTF-8 byte is written as =XX
     * instead. For example, "abc" is appended as is and the result is false, while "a;b" is
     * appended as "=61=3B=62" and the result is true. Null or empty data appends nothing and
     * returns false.
     */
    public static boolean quotedPrintableEncode(StringBuilder sb, String data) {
        boolean encoded = false;
        if (TextUtils.isEmpty(data)) {
            return encoded;
        }
        String data_pr = new String(QuotedPrintableCodec.
                encodeQuotedPrintable(null, data.getBytes()));
        if (data_pr.contains("=") || data_pr.contains(";")) {
            byte arr[];
            try {
                arr = data.getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
                arr = data.getBytes();
            }
            for (int i = 0; i < arr.length; i++) {
                // A negative byte is formatted as its unsigned value, so the byte 0xC3 (-61) is
                // written as =C3.
                sb.append(String.format("=%02X", arr[i]));
            }
            encoded = true;
        } else {
            sb.append(data_pr);
        }
        return encoded;
    }

    /**
     * Rewrites each literal two-character backslash-n sequence as %0A before URL-decoding as
     * UTF-8, so the sequence decodes to a real newline; '+' becomes a space as URLDecoder defines.
     * A malformed escape such as "%G1" is logged and the input comes back undecoded. Null returns
     * null.
     */
    public static String decodeURLString(String data) {
        if (data == null) return null;
        String tmp = data.replace("\\n", "%0A");
        try {
            return URLDecoder.decode(tmp, "UTF-8");
        }  catch (Exception e) {
            Timber.w(String.format(Locale.ENGLISH, "decodeURLString Exception : data[%s], tmp[%s]", data, tmp));
            Timber.w(String.format(Locale.ENGLISH, "decodeURLString Exception : [%s]", Log.getStackTraceString(e)));
        }
        return data;
    }

    /**
     * Reads filename under getOutputPath by memory-mapping it, decodes it with the platform
     * default charset and parses one JSON array. Any failure, such as a missing file or bad JSON,
     * is printed and an empty JSONArray is returned, so callers see a missing file and an empty
     * array alike.
     */
    public static JSONArray parseJsonFile(Context context, String filename) {
        JSONArray json = new JSONArray();
        String contactpath = getOutputPath(context) + filename;
        File file = new File(contactpath);
        try (FileInputStream stream = new FileInputStream(file);
             FileChannel fc = stream.getChannel()) {
            MappedByteBuffer bb = fc.map(FileChannel.MapMode.READ_ONLY, 0, fc.size());
            Charset cs = Charset.defaultCharset();
            String data = cs.decode(bb).toString();
            Timber.d("%s", data.length());
            json = new JSONArray(data);
        } catch (Exception fileNotFound) {
            fileNotFound.printStackTrace();
        }
        return json;
    }

    /**
     * Same mapping, decoding and parsing as parseJsonFile, but for a caller-supplied File that is
     * not resolved against the output path.
     */
    public static JSONArray parseGoogleJsonFile(File file) {
        JSONArray json = new JSONArray();
        try (FileInputStream stream = new FileInputStream(file);
             FileChannel fc = stream.getChannel()) {
            MappedByteBuffer bb = fc.map(FileChannel.MapMode.READ_ONLY, 0, fc.size());
            Charset cs = Charset.defaultCharset();
            String data = cs.decode(bb).toString();
            Timber.d(data.length() + "");
            json = new JSONArray(data);
        } catch (Exception fileNotFound) {
            fileNotFound.printStackTrace();
        }
        return json;
    }

    /**
     * Creates the output directory when needed, deletes any earlier file of that name and writes
     * data in the platform default charset. IO failures are only logged.
     */
    public static void writeJSONArray2File(Context context, String data, String filename) {
        File directory = new File(getOutputPath(context));
        if (!directory.exists()) {
            directory.mkdirs();
        }
        File file = new File(getOutputPath(context) + filename);
        if (file.exists()) {
            file.delete();
        }
        Timber.d("File: %s", file.getAbsolutePath());

        FileOutputStream fos = null;
        try {
            // The stream opens in append mode, so the delete above is what makes the file hold
            // only this data.
            fos = new FileOutputStream(file, true);
            fos.write(data.getBytes());
            fos.close();
        } catch (IOException e) {
            Timber.e("Exception: %s", e);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    Timber.d("Failed to close fos: %s", e);
                }
            }
        }
    }

    /**
     * Builds one backup archive for a data type. It writes <output>/<name>/count.txt holding total
     * and one <name>N.vsm per JSONArray, zips these into <output>/<name>.vsm and moves that to
     * <ROOT_PATH>/backup/<name>.vsm, replacing an older one. For example, TYPE_MESSAGE with two
     * arrays packs count.txt, message1.vsm and message2.vsm into backup/message.vsm. The result is
     * the moved archive's size, or 0 for an empty list, a failed zip or a failed move.
     */
    public static Long writePIMSJsonArray2File(Context context, BNRType type, ArrayList<JSONArray> jsonArrayList, int total) {
        String filename = "";
        Long fileSize = 0L;
        if (jsonArrayList.size() == 0) return fileSize;
        switch (type) {
            case TYPE_CONTACT:
                filename = "contact";
                break;
            case TYPE_MESSAGE:
                filename = "message";
                break;
            case TYPE_CALLLOG:
                filename = "call_log";
                break;
            case TYPE_CALENDAR:
                filename = "calendar";
                break;
            // Any other type leaves filename empty, so the chunks are named 1.vsm, 2.vsm and so on
            // directly under the output path, and the archive is named ".vsm".
            default:
                break;
        }
        List<String> files = new ArrayList<>();
        File countFile = new File(getOutputPath(context) + File.separator + filename + File.separator + "count.txt");
        // count.txt is written and listed first, whether or not any chunk write below succeeds.
        writeStringToFile(context, String.valueOf(total), countFile);
        files.add(countFile.getAbsolutePath());
        for (JSONArray jsonArray : jsonArrayList) {
            int index = jsonArrayList.indexOf(jsonArray);
            // The position plus one gives 1-based names, so the first array becomes <name>1.vsm.
            File file = new File(getOutputPath(context) + File.separator + filename + File.separator + filename + String.valueOf(index + 1) + ".vsm");
            // A chunk whose write fails is left out of the archive without any other signal.
            if(writeBackupJSONArray2File(context, jsonArray.toString(), file))
                files.add(file.getAbsolutePath());
        }
        File zippedFile = new File(getOutputPath(context) + File.separator + filename +".vsm");
        if(zip(files.toArray(new String[files.size()]), zippedFile.getAbsolutePath())) {
            String dst = Constants.INSTANCE.getROOT_PATH() + "/backup" + File.separator + filename + ".vsm";
            try {
                // buildDstPath creates the backup directory and deletes an older archive at dst
                // before the move.
                buildDstPath(new File(dst));
                Files.move(Paths.get(zippedFile.getAbsolutePath()), Paths.get(dst), StandardCopyOption.REPLACE_EXISTING);
                // The size is measured at the destination after the move.
                fileSize = new File(dst).length();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return fileSize;
    }

    /**
     * buildDstPath creates the parent folders and removes any existing file first. The text is
     * written in the platform default charset, and failures are only logged.
     */
    public static void writeStringToFile(Context context, String data, File file) {
        Timber.d("write %s to %s", data, file.getAbsolutePath());
        try {
            File dst = buildDstPath(file);
            FileOutputStream fos = new FileOutputStream(dst);
            fos.write(data.getBytes());
            fos.close();
        } catch (IOException e) {
            Timber.e("Exception: File write failed");
            e.printStackTrace();
        }
    }

    /**
     * Returns false without writing when the parent folder is missing and cannot be created, or
     * exists but is not a directory; && binds tighter than ||, which gives this grouping.
     * Otherwise it replaces the file and returns whether the write succeeded.
     */
    public static Boolean writeBackupJSONArray2File(Context context, String data, File file) {
        if (!file.getParentFile().exists() && !file.getParentFile().mkdirs() || !file.getParentFile().isDirectory()) {
            return false;
        }
        if (file.exists()) {
            file.delete();
        }
        File dbfile = new File(file.getAbsolutePath());
        Timber.tag(TAG).d("create backup file: %s", file.getAbsolutePath());
        boolean ret = true;
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file, true);
            fos.write(data.getBytes());
            fos.close();
        } catch (IOException e) {
            Timber.e("Exception: %s", e);
            ret = false;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    Timber.d("Failed to close fos: %s", e);
                }
            }
        }
        return ret;
    }

    /**
     * Returns today's local midnight, then moves it by amount units of field when field is
     * positive. For example, Calendar.DAY_OF_MONTH with -7 gives midnight seven days ago. Field 0
     * is Calendar.ERA, so passing 0 or a negative field gives plain midnight today.
     */
    public static Calendar getDayStartCalendar(int field, int amount) {
        Calendar beginTime = Calendar.getInstance();
        Calendar now = Calendar.getInstance();
        beginTime.set(now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH),
                0, 0, 0);
        beginTime.set(Calendar.MILLISECOND, 0);
        if (field > 0) {
            beginTime.add(field, amount);
        }
        return beginTime;
    }

    /**
     * Deletes the direct children of the output folder and then the folder itself; unlike
     * deleteFolder it does not recurse.
     */
    public static void deleteOutputFolder(Context context) {
        File file = new File(getOutputPath(context));
        if (file.exists()) {
            for (File file1 : file.listFiles()) {
                file1.delete();
            }
            file.delete();
        }
    }

    /**
     * Adds each path as an entry, DEFLATE-compressed at normal level, to the archive at zipFile.
     * Returns true only when zip4j raised no ZipException.
     */
    public static boolean zip(String[] files,String zipFile){
        boolean result = false;
        try {
            ZipFile zipFile1 = new ZipFile(zipFile);
            ArrayList<File> filesToAdd = new ArrayList<>();
            for (String file:files) {
                filesToAdd.add(new File(file));
            }
            ZipParameters parameters = new ZipParameters();
            parameters.setCompressionMethod(CompressionMethod.DEFLATE);
            parameters.setCompressionLevel(CompressionLevel.NORMAL);

            zipFile1.addFiles(filesToAdd, parameters);
            result = true;
        } catch (ZipException e) {
            e.printStackTrace();
        }
        return result;
    }
    /**
     * Extracts each entry of zipFile under location and returns the absolute paths it wrote. Each
     * target first goes through isInsideFolder, so an entry such as "../x" that resolves outside
     * location is skipped with a warning. A ZipException is printed and stops extraction, and the
     * paths extracted up to then are returned.
     */
    public static ArrayList<String> unzip(String zipFile, String location){
        ArrayList<String> files = new ArrayList<>();
        try  {
            ZipFile zipFile1 = new ZipFile(zipFile);
            List<FileHeader> zipFiles = zipFile1.getFileHeaders();
            for (FileHeader item:zipFiles
                 ) {
                String fileName = item.getFileName();
                // Entries named with backslashes are extracted into matching subfolders
                if(fileName.contains("\\")) {
                    // Each backslash is doubled and then split on single backslashes, so "a\b.txt"
                    // becomes ["a", "", "b.txt"]. The empty part only adds a repeated separator,
                    // which File collapses, and the target is location/a/b.txt.
                    String s =  fileName.replace("\\", "\\\\");
                    String[] parts = s.split("\\\\");
                    StringBuilder path = new StringBuilder();
                    path.append(location);
                    for (int i=0;i<parts.length-1;i++){
                        path.append(File.separator);
                        path.append(parts[i]);
                    }
                    File target = new File(path.toString(),parts[parts.length-1]);
                    if (!isInsideFolder(location, target)) {
                        Timber.w("Skipping zip entry outside target folder: %s", fileName);
                        continue;
                    }
                    zipFile1.extractFile(item,path.toString(),parts[parts.length-1]);
                    files.add(target.getAbsolutePath());
                }
                else {
                    // Names without backslashes are left for zip4j to resolve relative to
                    // location.
                    File target = new File(location, item.getFileName());
                    if (!isInsideFolder(location, target)) {
                        Timber.w("Skipping zip entry outside target folder: %s", fileName);
                        continue;
                    }
                    zipFile1.extractFile(item, location);
                    files.add(target.getAbsolutePath());
                }
            }
        } catch (ZipException e) {
            e.printStackTrace();
        }
        return files;
    }

    /**
     * Compares canonical paths, which resolve ".." and symbolic links. A separator is added to the
     * base before the prefix test so that a sibling such as /data/out2 does not pass as inside
     * /data/out. The folder itself counts as inside, and an IOException during canonicalisation
     * counts as outside.
     */
    public static boolean isInsideFolder(String location, File target) {
        try {
            String base = new File(location).getCanonicalPath();
            String path = target.getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return path.equals(base) || path.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * When the path is non-empty and the file exists, deletes the earlier contact.vsm in the
     * output folder and returns ContactManager.parseDatabase's count for that source and output.
     * Otherwise it returns 0.
     */
    public static int parseContactDb(String contactdb, Context context) {
        int contactCount = 0;
        if (!TextUtils.isEmpty(contactdb)) {
            String contactvsm = getOutputPath(context) + "/contact.vsm";
            File dbFile = new File(contactdb);
            File copiedFile = new File(contactvsm);
            if (dbFile.exists()) {
                if (copiedFile.exists()) {
                    copiedFile.delete();
                }
                contactCount = ContactManager.parseDatabase(context, contactdb, contactvsm);
            }
            Timber.e("minhtuan contact count: %s", contactCount);
        }
        return contactCount;
    }

    /**
     * Same flow as parseContactDb for the message database, writing message.vsm and passing the
     * fixed extra arguments shown to MessageManager.parseDatabase.
     */
    public static int parseMessageDB(String messagedb, Context context) {
        int smsCount = 0;
        if (!TextUtils.isEmpty(messagedb)) {
            String contactvsm = getOutputPath(context) + "/message.vsm";
            File dbFile = new File(messagedb);
            File copiedFile = new File(contactvsm);
            if (dbFile.exists()) {
                if (copiedFile.exists()) {
                    copiedFile.delete();
                }
                smsCount = MessageManager.parseDatabase(context, messagedb, contactvsm, -1L, 11);
            }
        }
        Timber.e("minhtuan sms count: %s", smsCount);
        return smsCount;
    }

    /**
     * Depth-first search that returns the absolute path of the first file whose name contains
     * filename anywhere, so "contact" matches both "contact.db" and "old_contact.vsm". dir itself
     * is tested first, so a plain file can be passed. Sibling order follows listFiles, and null
     * means no match.
     */
    public static String findFile(File dir, String filename) {
        if (dir.isFile() && dir.getName().contains(filename)) {
            Timber.d("File = %s", dir.getAbsolutePath());
            return dir.getAbsolutePath();
        } else if (dir.isDirectory()) {
            for (File childFile : dir.listFiles()) {
                if (findFile(childFile, filename) != null) {
                    File file = new File(findFile(childFile, filename));
                    Timber.d("File = %s", file.getAbsolutePath());
                    return file.getAbsolutePath();
                }
            }
        }
        Timber.d("Not found");
        return null;
    }

    // If a directory is deleted, it is deleted with all the sub-elements.
    public static void deleteFolder(File file) {
        if (file.isDirectory()) {
            // Children go first because File.delete removes only empty directories.
            for (File f : file.listFiles()) {
                deleteFolder(f);
            }
        }
        file.delete();
    }

    /**
     * Exact, case-sensitive comparison of Build.MANUFACTURER with a fixed string.
     */
    public static boolean isVSMDevice() {
        return Build.MANUFACTURER.equals("obritra");
    }

    /**
     * True when the active network is connected or still connecting. It does not test whether any
     * host can be reached.
     */
    public static boolean hasInternet(Context context) {

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so
     * getDeviceID sees the new value right away.
     */
    public static void setDeviceID(Context context, String token) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString("deviceID", token);
        editor.apply();
    }

    /**
     * Returns "" when no value was ever stored.
     */
    public static String getDeviceID(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("deviceID", "");
    }

    public static void setAppleID(Context context, String token) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString("AppleID", token);
        editor.apply();
    }

    public static String getAppleID(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("AppleID", "");
    }

    public static void setSelectedSnapshotDate(Context context, String day) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString("SelectedSnapshotDate", day);
        editor.apply();
    }

    public static String getSelectedSnapshotDate(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("SelectedSnapshotDate", "");
    }

    /**
     * The key is name plus "_count", so "contact" is stored under "contact_count"; getItemCount
     * returns 0 for a name never set.
     */
    public static void setItemCount(Context context, String name, int count) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putInt(name+"_count", count);
        editor.apply();
    }

    public static int getItemCount(Context context, String name) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(name+"_count", 0);
    }

    /**
     * Renames srcFile into targetDir under targetFileName. If that name is taken by a file of the
     * same size, the file counts as already present and false is returned with no move. If the
     * size differs, it tries name(1).ext up to name(99).ext, always building the suffix from the
     * original name, and gives up at 100. For example, a taken "a.jpg" of another size leads to
     * "a(1).jpg". A name with no dot makes substring throw, which is caught and gives false.
     */
    public static boolean moveFile(File srcFile, File targetDir, String targetFileName) {
        File newFile = new File(targetDir, targetFileName);
        long srcFileSize = srcFile.length();

        try {
            if (!targetDir.exists()) {
                targetDir.mkdirs();
            }

            int index = 0;
            boolean canSave;
            while (true) {
                if (newFile.exists()) {
                    long existedFileSize = newFile.length();
                    if (existedFileSize == srcFileSize) {
                        return false;
                    } else {
                        index += 1;
                        if (index >= 100) {
                            return false;
                        } else {
                            String beforeDotStr = targetFileName.substring(0, targetFileName.lastIndexOf('.'));
                            String afterDotStr = targetFileName.substring(targetFileName.lastIndexOf('.'));

                            String addStr = "(" + index + ")";
                            beforeDotStr += addStr;

                            newFile = new File(targetDir, beforeDotStr + afterDotStr);

                        }
                    }
                } else {

                    // The result is renameTo's result, which is false when the rename cannot be
                    // done in place.
                    canSave = srcFile.renameTo(newFile);
                    break;
                }
            }

            return canSave;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Legacy mode on API 24 and later gives the same parsing as the one-argument form used on
     * older versions.
     */
    public static Spanned fromHtml (String html) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(html);
        }
    }

    /**
     * Only when this app is not the default SMS app does it open the system prompt asking the user
     * to switch. The user's answer is not seen here.
     */
    public static void setMessageAppDefault(Context context) {
        final String myPackageName = context.getPackageName();
        if (!myPackageName.equals(Telephony.Sms.getDefaultSmsPackage(context))) {
            Intent intent = new Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT);
            intent.putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME, myPackageName);
            context.startActivity(intent);
        }
    }

    /**
     * Returns the no-backup files directory with a trailing separator, so callers append names
     * directly. Callers that add File.separator as well get a doubled separator, which File
     * accepts.
     */
    public static String getOutputPath(Context context) {
        String root = context.getNoBackupFilesDir().getAbsolutePath();
        String filepath = root + File.separator;
        return filepath;
    }
    /**
     * Measures storage, not RAM: available blocks times block size on primary external storage.
     * For example, 1000 blocks of 4096 bytes gives 4,096,000.
     */
    public static Long getFreeMemory() {
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath());
        return stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
    }

    /**
     * Makes sure dest's parent exists as a directory, creating it if needed, and throws
     * IOException otherwise. It then deletes any existing dest and returns a File for the same
     * place. dest must have a parent, because a bare name has none.
     */
    public static File buildDstPath(File dest) throws IOException {
        if (dest.getParentFile().exists() || dest.getParentFile().mkdirs()) {
            if (!dest.getParentFile().isDirectory()) {
                throw new IOException("Cannot create directory: " + dest.getParentFile().getAbsolutePath());
            }
        } else {
            throw new IOException("Cannot create directory: " + dest.getParentFile().getAbsolutePath());
        }
        if (dest.exists()) {
            dest.delete();
        }
        return new File(dest.getParentFile(), dest.getName());
    }
    /**
     * Copies the whole source to the destination through the content resolver, opening them in "r"
     * and "rw" modes, and returns the source size. Any failure is logged and gives 0, which is
     * also the result for an empty source.
     */
    public static long writeFile(Context context, Uri src, Uri dst) {
        ParcelFileDescriptor parcelFileDescriptor = null;
        ParcelFileDescriptor parcelFileDescriptor2 = null;
        FileChannel inChannel = null;
        FileChannel outChannel = null;
        try {
            ContentResolver resolver = context.getContentResolver();
            parcelFileDescriptor = resolver.openFileDescriptor(src, "r");
            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
            inChannel = new FileInputStream(fileDescriptor).getChannel();
            long fileSize = inChannel.size();

            parcelFileDescriptor2 = resolver.openFileDescriptor(dst, "rw");
            FileDescriptor fileDescriptor2 = parcelFileDescriptor2.getFileDescriptor();
            outChannel = new FileOutputStream(fileDescriptor2).getChannel();
            outChannel.transferFrom(inChannel, 0, fileSize);
            // The finally block closes these again through closeQuietly, and a second close of a
            // channel has no effect.
            inChannel.close();
            outChannel.close();
            return fileSize;
        } catch (FileNotFoundException e) {
            Timber.e("Can not open file channel");
            e.printStackTrace();
        } catch (IOException e) {
            Timber.e("Can not write data");
            e.printStackTrace();
        } catch (Exception e) {
            Timber.e("There is an error when write file");
            e.printStackTrace();
        } finally {
            closeQuietly(inChannel);
            closeQuietly(outChannel);
            closeQuietly(parcelFileDescriptor);
            closeQuietly(parcelFileDescriptor2);
        }
        return 0;
    }

    /**
     * Same copy as the Uri overload, but it reads from a descriptor the caller already holds, so
     * only the destination ParcelFileDescriptor is opened and closed here.
     */
    public static long writeFile(Context context, FileDescriptor src, Uri dst) {
        ParcelFileDescriptor parcelFileDescriptor2 = null;
        FileChannel inChannel = null;
        FileChannel outChannel = null;
        try {
            ContentResolver resolver = context.getContentResolver();
            inChannel = new FileInputStream(src).getChannel();
            long fileSize = inChannel.size();

            parcelFileDescriptor2 = resolver.openFileDescriptor(dst, "rw");
            FileDescriptor fileDescriptor2 = parcelFileDescriptor2.getFileDescriptor();
            outChannel = new FileOutputStream(fileDescriptor2).getChannel();
            outChannel.transferFrom(inChannel, 0, fileSize);
            inChannel.close();
            outChannel.close();
            return fileSize;
        } catch (FileNotFoundException e) {
            Timber.e("Can not open file channel");
            e.printStackTrace();
        } catch (IOException e) {
            Timber.e("Can not write data");
            e.printStackTrace();
        } catch (Exception e) {
            Timber.e("There is an error when write file");
            e.printStackTrace();
        } finally {
            closeQuietly(inChannel);
            closeQuietly(outChannel);
            closeQuietly(parcelFileDescriptor2);
        }
        return 0;
    }

    /**
     * Skips null and prints close errors instead of throwing, so the finally blocks go on to close
     * the remaining resources.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

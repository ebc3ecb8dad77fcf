/*
 * Validates its arguments and then hands image transcoding to the native library "simba_jni",
 * which the static initializer loads. A failed load is only logged, so calling the native method
 * later would throw UnsatisfiedLinkError. The ImageType enum supplies the integer that is passed
 * across.
 */
package com.samsung.android.simba;

import android.util.Log;

import java.io.File;

public class Simba {

    static {
        // Catching UnsatisfiedLinkError lets the class load even when the native library is
        // missing.
        try {
            Log.v("Simba", "1.0");
            System.loadLibrary("simba_jni");
        } catch (UnsatisfiedLinkError e) {
            Log.e("Simba", "Unable to load the native library : " + e);
        }
    }

    public static boolean transcodeImage(String imageSrcPath, String imageDstPath, ImageType type) {
        checkNotNull(imageSrcPath, "imageSrcPath must not be null");
        checkFilePath(imageSrcPath, "imageSrcPath is not a valid file path");
        checkNotNull(imageDstPath, "imageDstPath must not be null");
        // The destination does not need to exist; it is rejected only if it is an existing
        // directory.
        if (new File(imageDstPath).isDirectory()) {
            throw new IllegalArgumentException("imageDstPath is not a valid file path");
        }
        checkNotNull(type, "type must not be null");
        // Returns the native call's boolean unchanged. Validation failures throw before this point
        // instead of returning false.
        return Simba.nativeTranscode(imageSrcPath, imageDstPath, type.value);
    }

    static native boolean nativeTranscode(String imageSrcPath, String imageDstPath, int imageType);

    private static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        } else {
            return reference;
        }
    }

    private static void checkFilePath(String filePath, String message) {
        File f = new File(filePath);
        // The source must be an existing regular file. The !isFile() test also rejects paths that
        // exist but are neither files nor directories.
        if (!f.exists() || f.isDirectory() || !f.isFile()) {
            throw new IllegalArgumentException(message);
        }
    }

    public enum ImageType {
        UNKOWN(0),
        JPEGSQ(1);

        /**
         * This number is what reaches the native code: 0 for UNKOWN and 1 for JPEGSQ.
         */
        final int value;

        ImageType(int value) {
            this.value = value;
        }
    }
}

// Stand-in for Google Play services' Nearby Connections Payload (play-services-nearby is not served
// here): bytes, or a file given as a ParcelFileDescriptor. The receiving side gets a Payload with
// the same id; its file is a real copy under the receiving Context's cache dir. See
// ConnectionsClient.
package com.google.android.gms.nearby.connection;

import android.os.ParcelFileDescriptor;

import java.util.concurrent.ThreadLocalRandom;

public final class Payload {
    private final long id;
    private final int type;
    private final byte[] bytes;
    private final File file;

    Payload(long id, int type, byte[] bytes, File file) {
        this.id = id;
        this.type = type;
        this.bytes = bytes;
        this.file = file;
    }

    public static Payload fromBytes(byte[] bytes) {
        return new Payload(newId(), Type.BYTES, bytes, null);
    }

    public static Payload fromFile(ParcelFileDescriptor pfd) {
        return new Payload(newId(), Type.FILE, null, new File(null, pfd));
    }

    private static long newId() {
        return ThreadLocalRandom.current().nextLong(Long.MAX_VALUE);
    }

    public long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public byte[] asBytes() {
        return bytes;
    }

    public File asFile() {
        return file;
    }

    public interface Type {
        int BYTES = 1;
        int FILE = 2;
    }

    public static final class File {
        private final java.io.File javaFile;
        final ParcelFileDescriptor pfd;

        File(java.io.File javaFile, ParcelFileDescriptor pfd) {
            this.javaFile = javaFile;
            this.pfd = pfd;
        }

        /** The received copy; null on the sending side, whose file is only a descriptor. */
        public java.io.File asJavaFile() {
            return javaFile;
        }
    }
}

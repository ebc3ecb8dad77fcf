// Stand-in for Google Play services' Nearby Connections PayloadTransferUpdate (play-services-nearby
// is not served here): a payload's state and its bytes so far, counted from the start. See
// ConnectionsClient.
package com.google.android.gms.nearby.connection;

public final class PayloadTransferUpdate {
    private final long payloadId;
    private final int status;
    private final long bytesTransferred;

    PayloadTransferUpdate(long payloadId, int status, long bytesTransferred) {
        this.payloadId = payloadId;
        this.status = status;
        this.bytesTransferred = bytesTransferred;
    }

    public long getPayloadId() {
        return payloadId;
    }

    public int getStatus() {
        return status;
    }

    public long getBytesTransferred() {
        return bytesTransferred;
    }

    public interface Status {
        int SUCCESS = 1;
        int FAILURE = 2;
        int IN_PROGRESS = 3;
        int CANCELED = 4;
    }
}

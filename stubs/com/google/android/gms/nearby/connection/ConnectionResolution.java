// Stand-in for Google Play services' Nearby Connections ConnectionResolution (play-services-nearby is
// not served here): the outcome handed to onConnectionResult. See ConnectionsClient.
package com.google.android.gms.nearby.connection;

import com.google.android.gms.common.api.Status;

public final class ConnectionResolution {
    private final Status status;

    ConnectionResolution(Status status) {
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }
}

// Stand-in for Google Play services' Nearby entry point (play-services-nearby is not served here).
// Each call makes a new ConnectionsClient; clients of the same Context object share one side of the
// in-process link that ConnectionsClient describes.
package com.google.android.gms.nearby;

import android.content.Context;

import com.google.android.gms.nearby.connection.ConnectionsClient;

public final class Nearby {
    private Nearby() {
    }

    public static ConnectionsClient getConnectionsClient(Context context) {
        return new ConnectionsClient(context);
    }
}

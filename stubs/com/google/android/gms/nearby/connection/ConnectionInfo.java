// Stand-in for Google Play services' Nearby Connections ConnectionInfo (play-services-nearby is not
// served here). The app reads none of its members, so it carries nothing. See ConnectionsClient.
package com.google.android.gms.nearby.connection;

public final class ConnectionInfo {
    ConnectionInfo() {
    }
}

// Stand-in for Google Play services' Nearby Connections Strategy (play-services-nearby is not
// served here): the one topology the app asks for. See ConnectionsClient.
package com.google.android.gms.nearby.connection;

public final class Strategy {
    public static final Strategy P2P_POINT_TO_POINT = new Strategy();

    private Strategy() {
    }
}

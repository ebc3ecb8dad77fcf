// Stand-in for Google Play services' Nearby Connections DiscoveredEndpointInfo (play-services-nearby
// is not served here): the advertiser's name as a discoverer sees it. See ConnectionsClient.
package com.google.android.gms.nearby.connection;

public final class DiscoveredEndpointInfo {
    private final String endpointName;

    DiscoveredEndpointInfo(String endpointName) {
        this.endpointName = endpointName;
    }

    public String getEndpointName() {
        return endpointName;
    }
}

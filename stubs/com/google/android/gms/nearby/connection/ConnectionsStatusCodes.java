// Stand-in for Google Play services' Nearby Connections status codes (play-services-nearby is not
// served here). The common codes come from the real CommonStatusCodes. See ConnectionsClient.
package com.google.android.gms.nearby.connection;

import com.google.android.gms.common.api.CommonStatusCodes;

public final class ConnectionsStatusCodes extends CommonStatusCodes {
    public static final int STATUS_OK = SUCCESS;

    private ConnectionsStatusCodes() {
    }
}

// Stand-in for Google Play services' Nearby Connections PayloadCallback (play-services-nearby is not
// served here). Called on the main thread. See ConnectionsClient.
package com.google.android.gms.nearby.connection;

public abstract class PayloadCallback {
    public abstract void onPayloadReceived(String endpointId, Payload payload);

    public abstract void onPayloadTransferUpdate(String endpointId, PayloadTransferUpdate update);
}

// Stand-in for Google Play services' Nearby Connections ConnectionsClient (play-services-nearby is
// not served here): a plain link inside one process, with no radio and no Play services behind it.
//
// Sides: Nearby.getConnectionsClient(context) makes a new client on every call, and each client is a
// handle onto the side ("phone") kept for that Context object. The app fetches the client anew on
// each access, always with its Application, and so always reaches the same side; a test plays a
// second phone through another Context object (a ContextWrapper, say). A client holds its Context,
// so a side lasts while a client of it is held (sides are kept weakly by Context).
// Link: an advertiser and a discoverer of the same service id and strategy find each other, on one
// side too (the app's Services plays both roles through one Context). requestConnection gives both
// ends onConnectionInitiated; when both have accepted, both get onConnectionResult with STATUS_OK.
// Each end names the other by its own endpoint id. A payload reaches the other end's PayloadCallback
// under the same id: bytes whole, a file as a copy written under the receiving side's cache dir,
// with onPayloadReceived first, then IN_PROGRESS updates with the bytes so far, then SUCCESS. The
// sending end gets the same updates for its outgoing payload. cancelPayload ends a payload with
// CANCELED on both ends; a dropped connection ends it with FAILURE. stopAllEndpoints drops the side's
// connections, and the other end of each gets onDisconnected (before both accepted: a failed
// onConnectionResult). What a side starts lasts until it is stopped, as on a device and across
// Robolectric tests too, so a test stops what it starts (the app's Services.stopAll()).
// Threads: every callback is posted to the main Looper, where the real API and the real Task
// listeners of play-services-tasks deliver theirs; none runs inside the call that causes it. Each
// side sends its payloads in order on a worker thread of its own. Under Robolectric's paused main
// looper a test idles the main looper (shadowOf(getMainLooper()).idle()) to let callbacks run.
// GoogleApiAvailability.checkApiAvailability takes a GoogleApi in play-services-base 17.0.0, so the
// client is a GoogleApi over that library's Common.API, and that check asks Play services as usual:
// every client shares one key with Play services, and the check passes once the app's connection to
// Play services for that key is open (the real client opens it with its first call; the stand-in's
// calls don't go through Play services).
package com.google.android.gms.nearby.connection;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.service.Common;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ConnectionsClient extends GoogleApi<Api.ApiOptions.NoOptions> {
    private static final int CHUNK = 64 * 1024;
    /** Guards every side, end and payload below. */
    private static final Object LINK = new Object();
    private static final Map<Context, Side> SIDES = new WeakHashMap<>();
    /** Payloads not yet finished, by id: true once canceled. */
    private static final Map<Long, Boolean> CANCELED = new HashMap<>();
    private static int lastEndpointId;

    private final Side side;
    /** Keeps this side's key alive while the client is held. */
    private final Context context;

    /** Made by Nearby.getConnectionsClient. */
    public ConnectionsClient(Context context) {
        super(context, Common.API, null, GoogleApi.Settings.DEFAULT_SETTINGS);
        this.context = context;
        synchronized (LINK) {
            Side known = SIDES.get(context);
            if (known == null) {
                known = new Side(new File(context.getCacheDir(), "nearby"));
                SIDES.put(context, known);
            }
            side = known;
        }
    }

    public Task<Void> startAdvertising(String name, String serviceId, ConnectionLifecycleCallback callback,
            AdvertisingOptions options) {
        synchronized (LINK) {
            side.advertising = new Advertising(name, serviceId, options.strategy, callback);
            for (Side other : SIDES.values()) {
                tellFound(other.discovering, side.advertising);
            }
        }
        return Tasks.forResult(null);
    }

    public void stopAdvertising() {
        synchronized (LINK) {
            Advertising advertising = side.advertising;
            side.advertising = null;
            for (Side other : SIDES.values()) {
                Discovery discovery = other.discovering;
                if (advertising != null && discovery != null && discovery.finds(advertising)) {
                    post(() -> discovery.callback.onEndpointLost(advertising.endpointId));
                }
            }
        }
    }

    public Task<Void> startDiscovery(String serviceId, EndpointDiscoveryCallback callback,
            DiscoveryOptions options) {
        synchronized (LINK) {
            side.discovering = new Discovery(serviceId, options.strategy, callback);
            for (Side other : SIDES.values()) {
                tellFound(side.discovering, other.advertising);
            }
        }
        return Tasks.forResult(null);
    }

    public void stopDiscovery() {
        synchronized (LINK) {
            side.discovering = null;
        }
    }

    public Task<Void> requestConnection(String name, String endpointId, ConnectionLifecycleCallback callback) {
        synchronized (LINK) {
            for (Side other : SIDES.values()) {
                Advertising advertising = other.advertising;
                if (advertising != null && advertising.endpointId.equals(endpointId)) {
                    End mine = new End(side, endpointId, callback);
                    End theirs = new End(other, newEndpointId(), advertising.callback);
                    mine.other = theirs;
                    theirs.other = mine;
                    side.ends.put(mine.otherId, mine);
                    other.ends.put(theirs.otherId, theirs);
                    post(() -> mine.lifecycle.onConnectionInitiated(mine.otherId, new ConnectionInfo()));
                    post(() -> theirs.lifecycle.onConnectionInitiated(theirs.otherId, new ConnectionInfo()));
                    return Tasks.forResult(null);
                }
            }
        }
        return failed("endpoint unknown: " + endpointId);
    }

    public Task<Void> acceptConnection(String endpointId, PayloadCallback callback) {
        synchronized (LINK) {
            End end = side.ends.get(endpointId);
            if (end == null) {
                return failed("endpoint unknown: " + endpointId);
            }
            end.payloads = callback;
            if (end.other.payloads != null) {
                end.connected = true;
                end.other.connected = true;
                tellResult(end, new Status(ConnectionsStatusCodes.STATUS_OK));
                tellResult(end.other, new Status(ConnectionsStatusCodes.STATUS_OK));
            }
        }
        return Tasks.forResult(null);
    }

    public Task<Void> sendPayload(String endpointId, Payload payload) {
        synchronized (LINK) {
            End end = side.ends.get(endpointId);
            if (end == null || !end.connected) {
                return failed("not connected to endpoint " + endpointId);
            }
            CANCELED.put(payload.getId(), false);
            side.worker.execute(() -> deliver(end, payload));
        }
        return Tasks.forResult(null);
    }

    public Task<Void> cancelPayload(long payloadId) {
        synchronized (LINK) {
            if (!CANCELED.containsKey(payloadId)) {
                return failed("payload unknown: " + payloadId);
            }
            CANCELED.put(payloadId, true);
        }
        return Tasks.forResult(null);
    }

    public void stopAllEndpoints() {
        synchronized (LINK) {
            for (End end : new ArrayList<>(side.ends.values())) {
                side.ends.remove(end.otherId);
                End other = end.other;
                other.side.ends.remove(other.otherId);
                if (end.payloads != null && other.payloads != null) {
                    post(() -> other.lifecycle.onDisconnected(other.otherId));
                } else {
                    tellResult(other, new Status(CommonStatusCodes.ERROR, "connection dropped"));
                }
                end.connected = false;
                other.connected = false;
            }
        }
    }

    /** On the sending side's worker: hands the payload to the other end, reporting to both ends. */
    private static void deliver(End from, Payload payload) {
        long id = payload.getId();
        End to = from.other;
        long done = 0;
        int status = state(from, id);
        if (status == PayloadTransferUpdate.Status.IN_PROGRESS && payload.getType() == Payload.Type.BYTES) {
            Payload received = new Payload(id, Payload.Type.BYTES, payload.asBytes().clone(), null);
            post(() -> to.payloads.onPayloadReceived(to.otherId, received));
            done = received.asBytes().length;
        } else if (status == PayloadTransferUpdate.Status.IN_PROGRESS) {
            to.side.dir.mkdirs();
            File copy = new File(to.side.dir, Long.toString(id));
            Payload received = new Payload(id, Payload.Type.FILE, null, new Payload.File(copy, null));
            // The sent descriptor is closed at the end; under Robolectric on JDK 17 that close needs
            // --add-opens java.base/java.io=ALL-UNNAMED.
            try (InputStream in = new ParcelFileDescriptor.AutoCloseInputStream(payload.asFile().pfd);
                 OutputStream out = new FileOutputStream(copy)) {
                post(() -> to.payloads.onPayloadReceived(to.otherId, received));
                byte[] buffer = new byte[CHUNK];
                for (int n; status == PayloadTransferUpdate.Status.IN_PROGRESS && (n = in.read(buffer)) > 0;
                     status = state(from, id)) {
                    out.write(buffer, 0, n);
                    done += n;
                    tellUpdate(from, new PayloadTransferUpdate(id, status, done));
                }
            } catch (IOException e) {
                status = PayloadTransferUpdate.Status.FAILURE;
            }
        }
        synchronized (LINK) {
            CANCELED.remove(id);
        }
        if (status == PayloadTransferUpdate.Status.IN_PROGRESS) {
            status = PayloadTransferUpdate.Status.SUCCESS;
        }
        tellUpdate(from, new PayloadTransferUpdate(id, status, done));
    }

    /** IN_PROGRESS while the payload may go on, else why it ends. */
    private static int state(End from, long id) {
        synchronized (LINK) {
            if (Boolean.TRUE.equals(CANCELED.get(id))) {
                return PayloadTransferUpdate.Status.CANCELED;
            }
            return from.connected ? PayloadTransferUpdate.Status.IN_PROGRESS
                    : PayloadTransferUpdate.Status.FAILURE;
        }
    }

    private static void tellFound(Discovery discovery, Advertising advertising) {
        if (discovery != null && advertising != null && discovery.finds(advertising)) {
            DiscoveredEndpointInfo info = new DiscoveredEndpointInfo(advertising.name);
            post(() -> discovery.callback.onEndpointFound(advertising.endpointId, info));
        }
    }

    private static void tellResult(End end, Status status) {
        post(() -> end.lifecycle.onConnectionResult(end.otherId, new ConnectionResolution(status)));
    }

    private static void tellUpdate(End from, PayloadTransferUpdate update) {
        End to = from.other;
        post(() -> from.payloads.onPayloadTransferUpdate(from.otherId, update));
        post(() -> to.payloads.onPayloadTransferUpdate(to.otherId, update));
    }

    private static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    private static Task<Void> failed(String message) {
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.ERROR, message)));
    }

    private static String newEndpointId() {
        synchronized (LINK) {
            return String.format(Locale.ROOT, "%04X", ++lastEndpointId);
        }
    }

    /** One phone: what it advertises and discovers, its connections by the other end's id. */
    private static final class Side {
        final File dir;
        final Map<String, End> ends = new HashMap<>();
        final ThreadPoolExecutor worker = new ThreadPoolExecutor(1, 1, 10, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(), task -> {
                    Thread thread = new Thread(task, "nearby-link");
                    thread.setDaemon(true);
                    return thread;
                });
        Advertising advertising;
        Discovery discovering;

        Side(File dir) {
            this.dir = dir;
            worker.allowCoreThreadTimeOut(true);
        }
    }

    private static final class Advertising {
        final String endpointId = newEndpointId();
        final String name;
        final String serviceId;
        final Strategy strategy;
        final ConnectionLifecycleCallback callback;

        Advertising(String name, String serviceId, Strategy strategy, ConnectionLifecycleCallback callback) {
            this.name = name;
            this.serviceId = serviceId;
            this.strategy = strategy;
            this.callback = callback;
        }
    }

    private static final class Discovery {
        final String serviceId;
        final Strategy strategy;
        final EndpointDiscoveryCallback callback;

        Discovery(String serviceId, Strategy strategy, EndpointDiscoveryCallback callback) {
            this.serviceId = serviceId;
            this.strategy = strategy;
            this.callback = callback;
        }

        boolean finds(Advertising advertising) {
            return serviceId.equals(advertising.serviceId) && strategy == advertising.strategy;
        }
    }

    /** One end of a connection, on its side, naming the other end by otherId. */
    private static final class End {
        final Side side;
        final String otherId;
        final ConnectionLifecycleCallback lifecycle;
        End other;
        PayloadCallback payloads;
        boolean connected;

        End(Side side, String otherId, ConnectionLifecycleCallback lifecycle) {
            this.side = side;
            this.otherId = otherId;
            this.lifecycle = lifecycle;
        }
    }
}

/*
 * Keeps one socket.io connection to the realtime URL and passes its lifecycle and server events to
 * a SocketEmitter callback. The constructor rewrites the URL to https with a port and builds an
 * SSL context. connect() then creates the socket, and registerListeners routes library events back
 * into this object's SocketListener methods. Shared flags and timers are read and changed under
 * one lock. They decide whether reconnect() connects directly or first disconnects and lets
 * onDisconnect reconnect. Cookies from response headers are sent back on later transport requests.
 */
package app.socket;

import app.base.MessageSender;
import app.base.NetworkChecker;
import app.constants.ApiUrls;
import app.event.SocketTransport;
import connection.SocketEmitter;
import connection.SocketListener;
import security.SslContextFactory;

import android.content.Context;
import android.util.Log;

import io.socket.client.Ack;
import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;
import io.socket.engineio.client.EngineIOException;
import io.socket.engineio.client.Transport;

import okhttp3.OkHttpClient;

import java.net.URISyntaxException;
import java.security.GeneralSecurityException;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;

public class SocketConnectionManager implements SocketClient, SocketListener {

    /**
     * Guards the socket, flags, timers and retry counters. Several methods check a field outside
     * it and again inside it, so the common case skips locking.
     */
    private final Object lock = new Object();

    private static final String TAG = "SocketConnectionManager";
    /**
     * Caps both the scheduled retries after connect errors and the reconnects after "Close error".
     */
    private static final int MAX_RETRIES = 5;

    private io.socket.client.Socket socket;

    /**
     * Set-Cookie values from the last response headers. They are sent as Cookie on each transport
     * request until closeSocket clears them.
     */
    private List<String> cookies;

    private MessageSender messageSender;
    private NetworkChecker networkMonitor;
    private SocketEmitter connectionCallback;

    private Transport transport;
    private Timer reconnectTimer;
    private TimerTask reconnectTask;

    private int retryCount = 0;
    private Context context;

    /**
     * connecting runs from socket creation until onConnect, closeSocket or disconnect.
     * disconnectRequested marks a disconnect this object started. reconnectOnDisconnection asks
     * onDisconnect to call connect() once the old socket is gone.
     */
    private boolean connecting;
    private boolean disconnectRequested;
    private boolean reconnectOnDisconnection;

    private String url;
    /**
     * Set by onTransport after it appends a port, so that onConnect reconnects to the new URL.
     */
    private boolean forceReconnect;
    private int closeErrorCount;
    private SSLContext sslContext;

    public SocketConnectionManager(Context context, NetworkChecker networkMonitor, SocketEmitter callback, MessageSender messageSender) {
        this.networkMonitor = networkMonitor;
        this.connectionCallback = callback;
        this.messageSender = messageSender;
        this.context = context;
        this.url = ApiUrls.INSTANCE.getRealtimeUrl();
        // buildSslContext also rewrites url, so it must run after url is assigned.
        this.sslContext = buildSslContext();
    }

    @Override
    public void connect() {
        // Unlocked fast path. The check is repeated inside the lock because another thread may
        // start connecting in between.
        if (connecting) {
            Log.d(TAG, "is connecting");
            return;
        }

        synchronized (lock) {
            if (connecting) {
                Log.d(TAG, "is connecting");
                return;
            }
            if (isConnected()) {
                Log.i(TAG, "connect - already connected");
                return;
            }

            if (url == null) {
                // not ready to connect
                connecting = false;
                return;
            }

            if (sslContext != null) {
                // socket.io 2 takes its TLS settings through the OkHttp client it connects with.
                try {
                    OkHttpClient okHttpClient = new OkHttpClient.Builder().sslSocketFactory(sslContext.getSocketFactory(), SslContextFactory.trustManager()).build();
                    // Both factories are static defaults in IO, so they apply to every socket
                    // created afterwards.
                    IO.setDefaultOkHttpWebSocketFactory(okHttpClient);
                    IO.setDefaultOkHttpCallFactory(okHttpClient);
                } catch (GeneralSecurityException e) {
                    e.printStackTrace();
                }
            }

            IO.Options opts = new IO.Options();
            opts.transports = new String[]{"websocket"};
            // getPortNumber gives -1 when the text after the last colon is not a number.
            opts.port = getPortNumber();
            opts.reconnection = true;
            opts.reconnectionDelay = 10 * 1000L;
            opts.timeout = 20 * 1000L;

            // Set before startSocket so that a second connect() arriving during the handshake
            // returns early.
            connecting = true;
            forceReconnect = false;
            startSocket(opts);
        }
    }

    public void emit(String name, Ack ack, Object... args) {
        this.connectionCallback.onServerEvent(name, ack, args);
    }

    @Override
    public void send(String event, Object... args) {
        if (socket != null) {
            synchronized (lock) {
                if (socket != null) {
                    // Each emit carries a SocketAck built from messageSender and the event name.
                    socket.emit(event, args, new SocketAck(messageSender, event));
                }
            }
        }
    }

    @Override
    public void onConnect() {
        synchronized (lock) {
            Log.i(TAG, "Connection established");
            // A successful connection resets the retry budget used by onConnectError.
            retryCount = 0;
            if (!disconnectRequested) {
                // getTransportName is null unless a transport was seen and the socket reports
                // connected. The callback is only told of connections whose transport is known.
                String transportName = getTransportName();
                if (transportName != null) {
                    Log.d(TAG, "current transport: " + transportName);
                    connectionCallback.onConnected();
                    cancelTimers();
                }
                // Cleared before reconnectNow because canReconnect refuses while connecting is
                // true.
                connecting = false;
                if (forceReconnect) {                           // set in onTransport
                    reconnectNow();
                }
            } else {
                Log.i(TAG, "connected but disconnect requested");
                // A connection that completes after disconnect() was requested is torn down at
                // once.
                disconnect();
            }
        }
    }

    @Override
    public void onConnectError(Exception ex) {
        if (null != ex && null != ex.getMessage()) {
            Log.e(TAG, ex.getMessage());
        }
        if (null != ex && ex.getCause() != null && ex.getCause().getMessage() != null) {
            Log.e(TAG, ex.getCause().toString());
        }

        synchronized (lock) {
            // The failed socket is dropped first, so a retry creates a fresh one through
            // connect().
            closeSocket();

            if (connectionCallback != null) {
                Throwable cause = ex != null ? ex.getCause() : null;
                // Reports the cause's message, or an empty string when there is no cause.
                connectionCallback.onError(cause != null ? cause.getMessage() : "");
                // TLS failures are reported but never retried.
                if (cause instanceof SSLException) {
                    Log.e(TAG, "security exception");

                } else {
                    // Post-increment: errors seen while retryCount is 0 to 4 schedule a retry.
                    // Five retries run, and the sixth consecutive error only logs.
                    if (retryCount++ < MAX_RETRIES) {

                        Log.i(TAG, "connection retries : " + retryCount + ". reconnecting...");
                        scheduleReconnect();
                    } else {
                        Log.w(TAG, "too many reconnection attempts");
                    }
                }
            } else {
                // With no callback there is nothing to reconnect for, so pending retries are
                // stopped.
                cancelTimers();
            }
        }
    }

    @Override
    public void onDisconnect() {
        Log.i(TAG, "Connection terminated.");
        synchronized (lock) {
            if (connectionCallback != null) {
                connectionCallback.onDisconnected();
            } else {
                // Without a callback, the disconnect is treated as requested and final.
                reconnectOnDisconnection = false;
                disconnectRequested = true;
            }

            if (disconnectRequested) {
                closeSocket();
            }

            // Set by reconnect() when it had to close a live connection. The flags are cleared
            // before connect() so the new attempt starts clean; disconnect() already reset
            // connecting.
            if (reconnectOnDisconnection) {
                reconnectOnDisconnection = false;
                disconnectRequested = false;
                connect();
            }
            // Each disconnect event consumes the request flag.
            disconnectRequested = false;
        }
    }

    @Override
    public void onPong() {
        // Pongs double as a check that the callback still exists; without one the socket is
        // closed.
        if (connectionCallback == null) {
            disconnect();
        }
    }

    @Override
    public void onTransport(Transport transport) {
        if (transport == null) {
            Log.e(TAG, "got null transport");
            return;
        }

        Log.v(TAG, "Got transport event: " + transport.name);
        this.transport = transport;

        if (connectionCallback != null) {
            // isBlocked never blocks, so this branch always falls through.
            if (isBlocked(url)) {
                return;
            } else {
                // A port is appended only when getPortString returns null, that is when no colon
                // follows the first character. Websocket gets 443 and polling gets 8443, and then
                // a forced reconnect moves to the new URL.
                if (getPortString() == null) {
                    if (transport.name.equals("websocket")) {
                        url += ":443";
                        forceReconnect = true;
                    } else if (transport.name.equals("polling")) {
                        url += ":8443";
                        forceReconnect = true;
                    }
                }

                if (forceReconnect) {
                    if (!url.startsWith("https")) {
                        url = url.replace("http", "https");
                    }
                    // reconnect(true) disconnects a live socket first; onDisconnect then calls
                    // connect() with the updated url.
                    reconnect(true);
                }
            }
        } else {
            Log.i(TAG, "Client is null, disconnecting.");
            disconnect();
        }
    }

    public void disconnect() {
        if (socket != null) {
            synchronized (lock) {
                // Cleared before the disconnect so that a later connect() is not refused.
                connecting = false;
                cancelTimers();
                if (socket != null) {
                    // Marks the coming disconnect event as self-started, so onDisconnect closes
                    // the socket.
                    disconnectRequested = true;
                    socket.disconnect();
                }
            }
        }
    }

    @Override
    public boolean isConnected() {
        return socket != null && socket.connected();
    }

    public void reconnectNow() {
        reconnect(true);
    }

    /**
     * Fired by the manager's automatic reconnection. With a callback, connecting is set so manual
     * connect() calls return early; without one the socket is dropped.
     */
    public void onReconnect() {
        if (connectionCallback == null) {
            closeSocket();
        } else {
            connecting = true;
        }
    }

    public String getTransportName() {
        if (transport != null && isConnected()) {
            return transport.name;
        } else {
            return null;
        }
    }

    private void startSocket(IO.Options opts) {
        try {
            Log.d(TAG, "connecting socket.io to " + url);
            // A malformed url throws URISyntaxException, which is only printed.
            socket = IO.socket(url, opts);
            // Listeners are attached before socket.connect() so the first connect and transport
            // events are caught.
            registerListeners(this);
            socket.connect();
        } catch (URISyntaxException ec) {
            ec.printStackTrace();
        }
    }

    private void registerListeners(final SocketListener listener) {
        // Events on the socket itself go to the SocketListener. Events on socket.io() below come
        // from the manager that handles reconnection and transports.
        socket.on("connect", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                listener.onConnect();
            }
        }).on("disconnect", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                Log.d(TAG, "Got disconnect");
                listener.onDisconnect();
            }
        }).on("message", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                Log.v(TAG, "Got message from server");
            }
        });
        socket.io().on("reconnect", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                Log.d(TAG, "Got reconnect");
                onReconnect();
            }
        }).on("reconnect_failed", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                Log.e(TAG, "Got reconnect failed");
                // The first argument, when present, is cast to Exception and passed on; no
                // arguments yields null.
                listener.onConnectError(args != null && args.length > 0 ? (Exception) args[0] : null);
            }
        }).on("connect_timeout", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                Log.v(TAG, "Got connect timeout");
                onConnectionError();
            }
        }).on("pong", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                Log.v(TAG, "Got pong");
                listener.onPong();
            }
        }).on("error", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                // Only an engine.io "Close error" is acted on; other errors are ignored here.
                if (args != null && args[0] != null && args[0] instanceof EngineIOException) {
                    EngineIOException ex = (EngineIOException) args[0];
                    String msg = ex.getMessage();
                    if (msg != null && msg.equals("Close error")) {
                        handleCloseError();
                    }
                }
            }
        });
        socket.io().on("transport", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                // Stored before onTransport so that getTransportName and the connect_error filter
                // see the newest transport.
                transport = (Transport) args[0];
                listener.onTransport(transport);
                // Header hooks go on each new transport, so every request sends stored cookies and
                // every response can refresh them.
                transport.on("requestHeaders", new Emitter.Listener() {
                    @Override
                    public void call(Object... args) {
                        setRequestHeaders(args);
                    }
                }).on("responseHeaders", new Emitter.Listener() {
                    @Override
                    public void call(Object... args) {
                        parseResponseHeaders(args);
                    }
                });
            }
        });
        socket.on("connect_error", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                Log.v(TAG, "Got connection error");
                Object error = (args != null && args[0] != null) ? args[0] : null;
                if (error instanceof Exception) {
                    String msg = ((Exception) error).getMessage();
                    // The error text is matched against the active transport: "websocket" for
                    // websocket, "xhr" for polling.
                    if (("websocket".equals(transport.name) && msg.contains("websocket")) || ("polling".equals(transport.name) && msg.contains("xhr"))) {
                        onConnectionError();
                    }
                }
            }
        });

        // Forward each of the server events to the client
        for (String name : SocketTransport.events) {
            // One forwarder is registered per name in SocketTransport.events.
            socket.on(name, new EventForwarder(name));
        }
    }

    // No url is blocked.
    private boolean isBlocked(String url) {
        return false;
    }

    /**
     * Only logs; it starts no retry.
     */
    private void onConnectionError() {
        Log.d(TAG, "on connection error");
    }

    private void parseResponseHeaders(Object[] args) {
        if (args != null && args.length > 0) {
            try {
                // Unchecked cast. A value of another type ends in the ClassCastException handler.
                Map<String, List<String>> headers = (Map<String, List<String>>) args[0];
                if (headers != null) {

                    List<String> val = headers.get("set-cookie");

                    // A response without set-cookie keeps the earlier cookies.
                    if (val != null) {
                        cookies = val;
                    }
                } else {
                    Log.d(TAG, "Failed parse headers, headers are null");
                }
            } catch (ClassCastException e) {
                e.printStackTrace();
            }

        } else {
            Log.d(TAG, "Failed parse headers, no headers to parse");
        }
    }

    /**
     * closeConnection true tears down a live connection before reconnecting. With false (the timer
     * path), connect() just returns when already connected.
     */
    private void reconnect(boolean closeConnection) {
        if (!canReconnect()) {
            Log.i(TAG, "cannot reconnect: isConnecting = " + connecting + " | disconnectRequested = " + disconnectRequested + " | reconnectOnDisconnection = " + reconnectOnDisconnection);
            return;
        }

        synchronized (lock) {
            if (!canReconnect()) {
                Log.i(TAG, "cannot reconnect: isConnecting = " + connecting + " | disconnectRequested = " + disconnectRequested + " | reconnectOnDisconnection = " + reconnectOnDisconnection);
                return;
            }

            // Without a NetworkChecker or a network, the attempt is dropped and nothing here
            // reschedules it.
            if (networkMonitor == null || !networkMonitor.isNetworkAvailable()) {
                // no network
                return;
            }

            Log.i(TAG, "reconnecting... attempt " + retryCount);
            boolean isConnected = isConnected();
            // Disconnect first; onDisconnect sees reconnectOnDisconnection and calls connect().
            if (isConnected && closeConnection) {
                reconnectOnDisconnection = true;
                disconnect();
                // reconnect on disconnect
            } else {
                connect();
            }
        }
    }

    private void handleCloseError() {
        // Trace: calls one to five raise closeErrorCount to 1 through 5 and reconnect. The sixth
        // raises it to 6, reports "socket close error" and disconnects. Later calls log and
        // return.
        if (closeErrorCount > MAX_RETRIES) {
            Log.e(TAG, "Got Close Error: keep getting error after disconnect - " + String.valueOf(closeErrorCount));
            return;
        }

        closeErrorCount++;

        if (closeErrorCount <= MAX_RETRIES) {
            reconnectNow();
        } else {
            // stop trying
            if (connectionCallback != null) {
                connectionCallback.onError("socket close error");
            }
            disconnect();
        }
    }

    private void scheduleReconnect() {
        synchronized (lock) {
            cancelTimers();
            reconnectTask = createReconnectTask();
            // A new Timer is made each time, because cancelTimers cancels the old one and a
            // cancelled Timer cannot schedule again.
            reconnectTimer = new Timer();
            // Fires once after 10 seconds. reconnect(false) leaves alone a connection that came up
            // in the meantime.
            reconnectTimer.schedule(reconnectTask, 10 * 1000L);
        }
    }

    private void closeSocket() {
        synchronized (lock) {
            cancelTimers();

            Emitter closing = socket;
            if (closing != null) {
                // Removing all listeners from the socket and its manager stops the dropped
                // socket's events from reaching this object.
                closing.off();
                socket.io().off();
            }
            socket = null;
            cookies = null;
            connecting = false;
        }
    }

    private void setRequestHeaders(Object... args) {
        if (args != null && args.length > 0) {
            try {
                Map<String, List<String>> headers = (Map<String, List<String>>) args[0];
                if (headers != null && cookies != null) {
                    // Replaces any Cookie entry with the stored Set-Cookie values.
                    headers.put("Cookie", cookies);
                }
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        } else {
            Log.d(TAG, "Failed set headers, no headers to set");
        }
    }

    private boolean canReconnect() {
        // Allowed when no attempt is running and either no disconnect is pending, or one is
        // pending precisely to reconnect afterwards.
        return !connecting && (!disconnectRequested || reconnectOnDisconnection);
    }

    private void cancelTimers() {
        // Nulled so that later calls see no live task or timer.
        if (reconnectTask != null) {
            reconnectTask.cancel();
            reconnectTask = null;
        }
        if (reconnectTimer != null) {
            reconnectTimer.cancel();
            reconnectTimer = null;
        }
    }

    private SSLContext buildSslContext() {
        SSLContext sslContext = null;

        if (!url.startsWith("https")) {
            url = url.replace("http", "https");
        }

        if (url.lastIndexOf(":") == url.indexOf(":")) {

            int indexOfLastColon = url.lastIndexOf(":");
            int indexOfColonYet = url.indexOf(":");

            if (indexOfLastColon == indexOfColonYet) {
                url += ":443";
            } else {
                url = url.substring(0, indexOfLastColon);
                url += ":443";
            }
        }

        try {
            // On any failure the context stays null, and connect() leaves the OkHttp defaults
            // untouched.
            sslContext = SslContextFactory.create(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sslContext;
    }

    private int getPortNumber() {
        try {
            return Integer.parseInt(getPortString());
        } catch (NumberFormatException e) {
        } catch (NullPointerException ec) {
        }
        return -1;
    }

    private String getPortString() {
        int lastColon = url.lastIndexOf(":");
        // Index 0 is excluded, so a leading colon is not read as a port separator.
        if (lastColon > 0) {
            return url.substring(lastColon + 1);
        }
        return null;
    }

    /**
     * The task calls reconnect(false) on the timer thread; reconnect takes the lock itself.
     */
    private TimerTask createReconnectTask() {
        return new TimerTask() {
            @Override
            public void run() {
                reconnect(false);
            }
        };
    }

    /**
     * Forwards one named server event to the callback through emit, with a SocketAck for that
     * name.
     */
    private class EventForwarder implements Emitter.Listener {
        private final String eventName;

        EventForwarder(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public void call(Object... args) {
            emit(eventName, new SocketAck(messageSender, eventName), args);
        }

    }
}

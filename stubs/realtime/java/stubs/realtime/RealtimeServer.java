// Stand-in for the realtime tracking server the app's tracking client (com.jalrano.ordertrack.JalranoClient, its
// socket app.socket.SocketConnectionManager) talks to, which can't be had. Written for this project from the
// client's calls; a socket.io server on netty-socketio, over TLS with the test certificate in realtime.p12.
package stubs.realtime;

import com.corundumstudio.socketio.AckRequest;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import stubs.server.StubServer;

/**
 * The realtime tracking server, on 127.0.0.1 over https, following the orders of a stub server (its tracking, see
 * stubs.server.TrackingRoutes). Commands, each acked with {success, message, data}:
 * <ul>
 *   <li>"register device" {uuid, device_id, push_token};</li>
 *   <li>"watch order" {order_uuid}: data {shared_location}; then an "order update" (the task) whenever its status
 *   changes;</li>
 *   <li>"watch driver" {order_uuid, share_uuid}: then, every TICK_MS while the order is on its way, the driver moves one
 *   position of the route on and a "location update" (the driver) is sent;</li>
 *   <li>"watch way point" {order_uuid (its share uuid), way_point_id}: data, the way point with its ETA.</li>
 * </ul>
 * An order that is not known is refused (success false).
 */
public final class RealtimeServer {
    /** The test certificate (for 127.0.0.1) and its key, also trusted by the same store: a client trusts it through it. */
    public static final Path KEY_STORE = find(Path.of("stubs", "realtime", "realtime.p12"));
    public static final String KEY_STORE_PASSWORD = "stub-realtime";
    static final long TICK_MS = 500;

    private static final Gson GSON = new Gson();

    private final SocketIOServer server;
    private final StubServer backend;
    private final ScheduledExecutorService ticker = Executors.newSingleThreadScheduledExecutor();
    // client -> the order uuid it watches (and the last status it was sent), the share uuid whose driver it watches
    private final Map<SocketIOClient, String> orders = new ConcurrentHashMap<>();
    private final Map<SocketIOClient, Integer> statuses = new ConcurrentHashMap<>();
    private final Map<SocketIOClient, String> drivers = new ConcurrentHashMap<>();

    private RealtimeServer(StubServer backend, int port) throws IOException {
        this.backend = backend;
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port == 0 ? freePort() : port);
        try (InputStream keys = Files.newInputStream(KEY_STORE)) {
            config.setKeyStore(new java.io.ByteArrayInputStream(keys.readAllBytes()));
        }
        config.setKeyStoreFormat("PKCS12");
        config.setKeyStorePassword(KEY_STORE_PASSWORD);
        server = new SocketIOServer(config);
        server.addEventListener("register device", Map.class, (client, data, ack) -> ack(ack, true, null, null));
        server.addEventListener("watch order", Map.class, (client, data, ack) -> watch(client, data, ack, "order"));
        server.addEventListener("watch driver", Map.class, (client, data, ack) -> watch(client, data, ack, "driver"));
        server.addEventListener("watch way point", Map.class, (client, data, ack) -> watch(client, data, ack, "way point"));
        server.addDisconnectListener(client -> {
            orders.remove(client);
            statuses.remove(client);
            drivers.remove(client);
        });
        server.start();
        ticker.scheduleWithFixedDelay(this::tick, TICK_MS, TICK_MS, TimeUnit.MILLISECONDS);
    }

    /** Starts on 127.0.0.1 (port 0 picks a free one), following the orders of backend. */
    public static RealtimeServer start(StubServer backend, int port) {
        try {
            return new RealtimeServer(backend, port);
        } catch (IOException e) {
            throw new IllegalStateException("realtime server could not start: " + e.getMessage(), e);
        }
    }

    /** The address the app's realtime setting takes. */
    public String url() {
        return "https://127.0.0.1:" + server.getConfiguration().getPort();
    }

    public void stop() {
        ticker.shutdownNow();
        server.stop();
    }

    private void watch(SocketIOClient client, Map<?, ?> data, AckRequest ack, String what) {
        String order = (String) data.get("order_uuid"), share = (String) data.get("share_uuid");
        try {
            switch (what) {
                case "order" -> {
                    JsonObject task = backend.trackingTask(order);
                    orders.put(client, order);
                    ack(ack, true, null, json("shared_location", task.get("shared_location")));
                }
                case "driver" -> {
                    backend.trackingDriver(share);
                    drivers.put(client, share);
                    ack(ack, true, null, null);
                }
                default -> ack(ack, true, null, backend.trackingWayPoint(order));
            }
        } catch (RuntimeException e) {
            ack(ack, false, e.getMessage(), null);
        }
    }

    /** Each watched driver moves on; each watched order whose status changed is sent again. */
    private void tick() {
        try {
            drivers.forEach((client, share) -> {
                if (backend.trackingMove(share)) client.sendEvent("location update", map(backend.trackingDriver(share)));
            });
            orders.forEach((client, order) -> {
                JsonObject task = backend.trackingTask(order);
                int status = task.get("status").getAsInt();
                Integer last = statuses.put(client, status);
                if (last == null || last != status) client.sendEvent("order update", map(task));
            });
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    private static void ack(AckRequest ack, boolean success, String message, JsonObject data) {
        if (!ack.isAckRequested()) return;
        JsonObject answer = json("success", GSON.toJsonTree(success), "message", message == null ? null : GSON.toJsonTree(message));
        if (data != null) answer.add("data", data);
        ack.sendAckData(map(answer));
    }

    private static JsonObject json(String key, com.google.gson.JsonElement value, Object... more) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        for (int i = 0; i < more.length; i += 2) o.add((String) more[i], (com.google.gson.JsonElement) more[i + 1]);
        return o;
    }

    private static Map<?, ?> map(JsonObject o) {
        return GSON.fromJson(o, Map.class);
    }

    private static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /** The path in the working directory, else in the first parent directory that has it. */
    private static Path find(Path relative) {
        for (Path dir = Path.of("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            if (Files.exists(dir.resolve(relative))) return dir.resolve(relative);
        }
        return relative;
    }

    /** Runs by itself beside a stub server: java ... stubs.realtime.RealtimeServer [port, default 8443] [stub port, 8080]. */
    public static void main(String[] args) throws InterruptedException {
        StubServer backend = StubServer.start(args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        RealtimeServer realtime = start(backend, args.length > 0 ? Integer.parseInt(args[0]) : 8443);
        System.out.println("stub server " + backend.baseUrl() + ", realtime " + realtime.url());
        Thread.currentThread().join();
    }
}

// Stand-in for the app's backend, written for tests and local runs: a small HTTP server on 127.0.0.1 that
// answers the endpoints of the app's Retrofit interfaces from seed data held in memory.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Start with {@link #start(int)}, point the app's base URL at {@link #baseUrl()}, read what arrived with
 * {@link #requests()}, and {@link #stop()} at the end. Paths are matched after any leading segments the
 * base URL may add (so "/api/v1/companies" is answered as "companies").
 */
public final class StubServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** An answer: a status and a JSON body. Handlers may also return a bare JsonElement (status 200). */
    record Reply(int status, JsonElement body) {}

    /** Thrown by a handler to answer with an error body (see {@link #error}). */
    static final class ApiException extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final String title;
        boolean errorsObject; // the code checks' body: ValidationCodeException reads "errors" as one {message}

        ApiException(int status, String title, String message) {
            super(message);
            this.status = status;
            this.title = title;
        }

        static ApiException notFound(String what) {
            return new ApiException(404, "Não encontrado", "Não encontrado: " + what);
        }

        static ApiException invalid(String message) {
            return new ApiException(422, "Não foi possível continuar", message);
        }

        /** A wrong code: 400, which the code screens show as an invalid code. */
        static ApiException wrongCode() {
            ApiException e = new ApiException(400, "Código inválido", "Código inválido");
            e.errorsObject = true;
            return e;
        }
    }

    interface Handler {
        Object handle(Req r);
    }

    private record Route(String method, String template, Pattern pattern, List<String> names, Handler handler) {}

    /** One incoming call, as handlers see it: path variables, query (first values), body, the raw request, the caller. */
    record Req(Map<String, String> vars, Map<String, String> query, String body, Recorded recorded, Store.User user, String baseUrl) {
        String var(String name) {
            return vars.get(name);
        }

        int intVar(String name) {
            try {
                return Integer.parseInt(vars.get(name));
            } catch (NumberFormatException e) {
                throw ApiException.notFound(name + " " + vars.get(name));
            }
        }

        String q(String... names) {
            for (String n : names) if (query.get(n) != null && !query.get(n).isEmpty()) return query.get(n);
            return null;
        }

        Double qNum(String name) {
            try {
                return q(name) == null ? null : Double.valueOf(q(name));
            } catch (NumberFormatException e) {
                return null;
            }
        }

        int qInt(String name, int fallback) {
            Double d = qNum(name);
            return d == null ? fallback : d.intValue();
        }

        JsonObject json() {
            try {
                JsonElement e = body.isBlank() ? null : JsonParser.parseString(body);
                return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            } catch (JsonParseException e) {
                throw new ApiException(400, "Requisição inválida", "Corpo JSON inválido: " + e.getMessage());
            }
        }

        Store.User requireUser() {
            if (user == null) throw new ApiException(401, "Não autorizado", "Faça login para continuar");
            return user;
        }
    }

    private final HttpServer http;
    private final ExecutorService executor;
    final Store store;
    private final List<Route> routes = new ArrayList<>();
    private final List<Recorded> recorded = new ArrayList<>();

    private StubServer(int port, Store store) throws IOException {
        this.store = store;
        CatalogRoutes.register(this);
        UserRoutes.register(this);
        OrderRoutes.register(this);
        TrackingRoutes.register(this);
        // The bank's notice by hand (not an endpoint of the app's interfaces): {id, status} as bankNotice takes them.
        on("POST", "stub/bank-notice", r -> {
            bankNotice(Json.str(r.json(), "id"), Json.str(r.json(), "status"));
            return new JsonObject();
        });
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newFixedThreadPool(4);
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts on 127.0.0.1 (port 0 picks a free one), seeded from the seed file (see README). */
    public static StubServer start(int port) {
        return start(port, null);
    }

    /** Starts with an explicit seed file (null: system property stub.data, else stubs/server/data/seed.json). */
    public static StubServer start(int port, Path seedFile) {
        try {
            return new StubServer(port, new Store(Store.loadSeed(seedFile)));
        } catch (IOException e) {
            throw new IllegalStateException("stub server could not start: " + e.getMessage(), e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Every request received so far, oldest first. */
    public List<Recorded> requests() {
        synchronized (recorded) {
            return List.copyOf(recorded);
        }
    }

    public void clearRequests() {
        synchronized (recorded) {
            recorded.clear();
        }
    }

    /** A valid access token for this user (created if unknown), for tests that start logged in. */
    public synchronized String tokenFor(String email) {
        store.user(email).registered = true;
        String token = "tok-" + UUID.randomUUID();
        store.grant(email, token, null);
        return token;
    }

    /** Lets this user's access tokens run out, as token_ttl_seconds would: the next call with one gets 401. */
    public synchronized void expireTokens(String email) {
        store.accessTokens.forEach((token, owner) -> {
            if (owner.equals(email)) store.tokenExpiry.put(token, 0L);
        });
    }

    /**
     * The bank's notice on a Pix charge, standing for the payment provider's call: id is an order or a coupon-package
     * order, status "paid", "refused" or "expired". Polling alone pays nothing.
     */
    public synchronized void bankNotice(String id, String status) {
        Store.Order order = store.orders.get(id);
        JsonObject packageOrder = store.packageOrders.get(id);
        if (!List.of("paid", "refused", "expired").contains(status)) throw ApiException.invalid("status deve ser paid, refused ou expired");
        if (order != null) OrderRoutes.bankNotice(store, order, status);
        else if (packageOrder != null) CatalogRoutes.bankNotice(store, packageOrder, status);
        else throw ApiException.notFound("Pedido " + id);
    }

    /**
     * The driver tracking of the order whose tracking or share uuid this is, for the realtime stand-in (stubs/realtime;
     * see TrackingRoutes): its task, its driver where the route has brought them, its way point. Unknown: an exception.
     */
    public synchronized JsonObject trackingTask(String uuid) {
        return TrackingRoutes.task(store, TrackingRoutes.order(store, uuid));
    }

    public synchronized JsonObject trackingDriver(String uuid) {
        return TrackingRoutes.driver(store, TrackingRoutes.order(store, uuid));
    }

    public synchronized JsonObject trackingWayPoint(String uuid) {
        return TrackingRoutes.wayPoint(TrackingRoutes.order(store, uuid));
    }

    /** The order's driver moves one position of the route on, while the order is on its way: false when they did not. */
    public synchronized boolean trackingMove(String uuid) {
        return TrackingRoutes.move(TrackingRoutes.order(store, uuid));
    }

    /** The last e-mail code issued for this address, or null. */
    public synchronized String codeFor(String email) {
        return store.codes.get(email);
    }

    /** The last code sent to this phone (sign-up or the profile's phone change), or null. */
    public synchronized String phoneCodeFor(String phone) {
        return store.phoneCodes.get(phone.replaceAll("\\D", ""));
    }

    void on(String method, String template, Handler handler) {
        List<String> names = new ArrayList<>();
        for (Matcher m = Pattern.compile("\\{([^}]+)}").matcher(template); m.find(); ) names.add(m.group(1));
        routes.add(new Route(method, template, Pattern.compile(template.replaceAll("\\{[^}]+}", "([^/]+)")), names, handler));
    }

    private void serve(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        String path = ex.getRequestURI().getRawPath();
        String rawQuery = ex.getRequestURI().getRawQuery() == null ? "" : ex.getRequestURI().getRawQuery();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, List<String>> headers = new LinkedHashMap<>();
        ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(Locale.ROOT), List.copyOf(v)));
        Recorded rec = new Recorded(method, path, rawQuery, body, headers);
        synchronized (recorded) {
            recorded.add(rec);
        }
        Reply reply;
        synchronized (this) {
            reply = dispatch(method, path, rawQuery, body, rec);
        }
        byte[] bytes = GSON.toJson(reply.body()).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply.status(), bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Reply dispatch(String method, String path, String rawQuery, String body, Recorded rec) {
        try {
            String[] segments = path.replaceAll("^/+|/+$", "").split("/");
            for (int skip = 0; skip < segments.length; skip++) {
                String candidate = String.join("/", java.util.Arrays.copyOfRange(segments, skip, segments.length));
                for (Route route : routes) {
                    Matcher m = route.pattern().matcher(candidate);
                    if (!route.method().equals(method) || !m.matches()) continue;
                    Store.User user = userFromToken(rec.header("Authorization"));
                    if (route.template().startsWith("users/me") && user == null) {
                        throw new ApiException(401, "Não autorizado", "Token ausente ou inválido");
                    }
                    Map<String, String> vars = new LinkedHashMap<>();
                    for (int i = 0; i < route.names().size(); i++) vars.put(route.names().get(i), URLDecoder.decode(m.group(i + 1), StandardCharsets.UTF_8));
                    Object out = route.handler().handle(new Req(vars, parseQuery(rawQuery), body, rec, user, baseUrl()));
                    return out instanceof Reply r ? r : new Reply(200, Json.el(out));
                }
            }
            throw new ApiException(404, "Não encontrado", "Nenhum endpoint para " + method + " " + path);
        } catch (ApiException e) {
            JsonObject err = error(e.title, e.getMessage());
            if (e.errorsObject) err.add("errors", Json.obj("title", e.title, "message", e.getMessage()));
            return new Reply(e.status, err);
        } catch (RuntimeException e) {
            return new Reply(500, error("Erro interno", String.valueOf(e)));
        }
    }

    /** The error body: ApiError's {request_id, errors: [{title, message}]}, plus the legacy {error}. */
    static JsonObject error(String title, String message) {
        return Json.obj("request_id", UUID.randomUUID().toString(), "errors",
                List.of(Json.obj("title", title, "message", message)), "error", message);
    }

    private Store.User userFromToken(String authorization) {
        if (authorization == null || !authorization.regionMatches(true, 0, "Bearer ", 0, 7)) return null;
        return store.bearer(authorization.substring(7).trim());
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            q.putIfAbsent(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    /** Runs until killed: port from the first argument, else system property stub.port, else 8080. */
    public static void main(String[] args) throws InterruptedException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("stub.port", "8080"));
        StubServer server = start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("stub server listening on " + server.baseUrl());
        Thread.currentThread().join();
    }
}

// Stand-in for the app's backend, written for tests and local runs: the in-memory state, seeded from seed.json.
package stubs.server;

import static stubs.server.Json.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import stubs.server.StubServer.ApiException;

/** Everything the server knows. Handlers hold the server's lock while they read or change it. */
final class Store {
    static final String SEED_PATH = "stubs/server/data/seed.json";

    final JsonObject settings;
    final Map<String, JsonObject> companies = new LinkedHashMap<>();
    final Map<Integer, JsonObject> products = new LinkedHashMap<>();
    final Map<Integer, JsonObject> productCompany = new HashMap<>();
    final List<JsonObject> coupons;
    final List<JsonObject> packages;
    final List<JsonObject> campaigns;
    final List<JsonObject> places;
    final List<JsonObject> drivers;   // who delivers the orders (stubs/realtime follows them)
    final JsonObject home;

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> accessTokens = new HashMap<>();   // token -> e-mail
    final Map<String, String> refreshTokens = new HashMap<>();  // token -> e-mail
    final Map<String, Long> tokenExpiry = new HashMap<>();      // access token -> when it stops working (epoch ms)
    final Map<String, String> refreshAccess = new HashMap<>();  // refresh token -> the access token issued with it
    final Map<String, String> codes = new HashMap<>();          // e-mail -> code sent
    final Map<String, String> hashUsers = new HashMap<>();      // hash_user -> e-mail
    final Map<String, String> phoneCodes = new HashMap<>();     // phone -> code sent (SMS, WhatsApp or call)
    final Map<String, String> facebookTokens = new HashMap<>(); // Facebook access token -> e-mail of the account it signs in
    final Map<String, JsonObject> cardTokens = new HashMap<>(); // gateway token -> {number, expiration_month, expiration_year}
    final Map<String, JsonObject> carts = new HashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, JsonObject> packageOrders = new HashMap<>();
    final AtomicInteger seq = new AtomicInteger(1000);

    static final class User {
        String email;
        final JsonObject profile;
        boolean registered;   // false while an unknown e-mail or social account has not finished auth/register
        String pendingPhone;  // the phone the last code went to, stored on the profile once the code is checked
        String hash;          // users/me/hash
        final List<JsonObject> addresses = new ArrayList<>();
        final List<JsonObject> cards = new ArrayList<>();
        final List<String> devices = new ArrayList<>();
        final Map<String, JsonObject> packageCoupons = new LinkedHashMap<>(); // coupon id -> {left, validity} of the packages bought
        final List<JsonObject> notifications = new ArrayList<>();   // NotificationItem, newest first; "showed" once listed
        final List<String> pushTokens = new ArrayList<>();
        JsonObject lastLocation;

        User(String email, JsonObject profile) {
            this.email = email;
            this.profile = profile;
        }
    }

    static final class Order {
        final String owner;
        final JsonObject data;
        final List<String> stages;
        int step;
        JsonObject review;
        String liveActivityToken;
        int routeStep;   // the positions of its route the driver has passed (TrackingRoutes)

        Order(String owner, JsonObject data, List<String> stages) {
            this.owner = owner;
            this.data = data;
            this.stages = stages;
        }
    }

    Store(JsonObject seed) {
        settings = o(seed, "settings") == null ? new JsonObject() : o(seed, "settings");
        for (JsonObject c : objs(seed, "companies")) {
            companies.put(str(c, "uuid"), c);
            for (JsonObject p : objs(c, "products")) {
                products.put(integer(p, "id"), p);
                productCompany.put(integer(p, "id"), c);
            }
        }
        coupons = objs(seed, "coupons");
        packages = objs(seed, "coupon_packages");
        campaigns = objs(seed, "campaigns");
        places = objs(seed, "places");
        drivers = objs(seed, "drivers");
        home = o(seed, "home") == null ? new JsonObject() : o(seed, "home");
        for (JsonObject u : objs(seed, "users")) {
            User user = new User(str(u, "email"), pick(u, "id", "user_id", "email", "first_name", "last_name", "phone", "cpf", "is_validated_phone", "birthday"));
            user.addresses.addAll(objs(u, "addresses"));
            user.cards.addAll(objs(u, "cards"));
            user.notifications.addAll(objs(u, "notifications"));
            user.registered = true;
            users.put(user.email, user);
            if (str(u, "token") != null) grant(user.email, str(u, "token"), str(u, "refresh_token"));
            if (str(u, "facebook_token") != null) facebookTokens.put(str(u, "facebook_token"), user.email);
        }
    }

    /** Tells the user of an order event: a NotificationItem with the order as its payload's object. */
    void notify(String email, String orderId, String title, String message) {
        users.get(email).notifications.add(0, obj("id", nextId("ntf"), "date", Json.at(0), "sendType", "PUSH", "deleted", false, "showed", false,
                "payload", obj("data", obj("type", "ORDER", "title", title, "message", message, "object", obj("id", orderId)))));
    }

    /** Issues an access token that works for token_ttl_seconds, and the refresh token (or null) that replaces it. */
    void grant(String email, String access, String refresh) {
        accessTokens.put(access, email);
        tokenExpiry.put(access, System.currentTimeMillis() + setting("token_ttl_seconds", 3600) * 1000L);
        if (refresh == null) return;
        refreshTokens.put(refresh, email);
        refreshAccess.put(refresh, access);
    }

    /** The user a bearer token names while it has not expired, else null. */
    User bearer(String access) {
        String email = accessTokens.get(access);
        return email == null || tokenExpiry.getOrDefault(access, 0L) < System.currentTimeMillis() ? null : user(email);
    }

    /** Takes a refresh token once: it and the access token issued with it stop working. The e-mail it named, or null. */
    String redeem(String refresh) {
        String email = refreshTokens.remove(refresh);
        if (email != null && refreshAccess.containsKey(refresh)) accessTokens.remove(refreshAccess.remove(refresh));
        return email;
    }

    /** System property stub.data, else stubs/server/data/seed.json in the working directory or a parent of it. */
    static JsonObject loadSeed(Path explicit) throws IOException {
        Path path = explicit;
        if (path == null && System.getProperty("stub.data") != null) path = Paths.get(System.getProperty("stub.data"));
        for (Path dir = Paths.get("").toAbsolutePath(); path == null && dir != null; dir = dir.getParent()) {
            if (Files.isRegularFile(dir.resolve(SEED_PATH))) path = dir.resolve(SEED_PATH);
        }
        if (path == null) throw new IOException("seed file not found: set -Dstub.data or run below the project root (" + SEED_PATH + ")");
        return JsonParser.parseString(Files.readString(path, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    String nextId(String prefix) {
        return prefix + "-" + seq.incrementAndGet();
    }

    int setting(String key, int fallback) {
        return (int) num(settings, key, fallback);
    }

    User user(String email) {
        return users.computeIfAbsent(email, e -> new User(e, obj("id", seq.incrementAndGet(), "user_id", "u-" + seq.get(), "email", e, "is_validated_phone", false)));
    }

    /** Moves a user to another e-mail: its profile, the hashes and tokens that name it. */
    void rename(User u, String newEmail) {
        users.remove(u.email);
        for (Map<String, String> byEmail : List.of(accessTokens, refreshTokens, hashUsers, facebookTokens)) byEmail.replaceAll((k, v) -> v.equals(u.email) ? newEmail : v);
        u.email = newEmail;
        u.profile.addProperty("email", newEmail);
        users.put(newEmail, u);
    }

    /** The store an id names: its uuid, or "city/uuid" as the app builds it from a store's web link. */
    JsonObject company(String uuid) {
        JsonObject c = uuid == null ? null : companies.get(uuid.substring(uuid.lastIndexOf('/') + 1));
        if (c == null) throw ApiException.notFound("Loja " + uuid);
        return c;
    }

    JsonObject product(int id) {
        JsonObject p = products.get(id);
        if (p == null) throw ApiException.notFound("Produto " + id);
        return p;
    }

    /** A seeded coupon, or one a coupon package holds, by id or (any case) code; null if none. */
    JsonObject coupon(String idOrCode) {
        List<JsonObject> all = new ArrayList<>(coupons);
        for (JsonObject p : packages) all.add(o(p, "coupon"));
        for (JsonObject c : all) if (idOrCode != null && (idOrCode.equals(str(c, "id")) || idOrCode.equalsIgnoreCase(str(c, "code")))) return c;
        return null;
    }

    static double distanceKm(JsonObject c, Double lat, Double lng) {
        if (lat == null || lng == null || num(c, "lat") == null) return 0;
        double dLat = Math.toRadians(num(c, "lat") - lat), dLng = Math.toRadians(num(c, "lng") - lng);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(num(c, "lat"))) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Whether the company delivers this far (km): it delivers at all, within delivery_radius_km (setting of the same name, else 10). */
    boolean deliversTo(JsonObject company, double km) {
        return bool(company, "delivers", true) && km <= num(company, "delivery_radius_km", num(settings, "delivery_radius_km", 10));
    }

    /** The seeded coupons usable at this company (all of them when companyId is null). */
    List<JsonObject> couponsFor(String companyId) {
        return coupons.stream().filter(c -> companyId == null || strs(o(c, "rules"), "companies").isEmpty()
                || strs(o(c, "rules"), "companies").contains(companyId)).toList();
    }

    /** A company as the listing DTOs read it (app.company.dto.CompanyDto, company.remote.RemoteCompany). */
    JsonObject companyJson(JsonObject c, Double lat, Double lng, boolean withCouponCount) {
        JsonObject j = pick(c, "uuid", "name", "description", "image", "badges", "score", "delivery_time", "delivery_fee",
                "cooking_time", "minimum_order_price", "can_pickup", "is_new", "is_online", "payment_methods", "company_type");
        JsonArray categories = new JsonArray();
        for (String name : strs(c, "categories")) categories.add(obj("name", name));
        j.add("categories", categories);
        j.addProperty("distance", (float) round2(distanceKm(c, lat, lng)));
        j.add("coupons", withCouponCount ? el(couponsFor(str(c, "uuid")).size()) : null);
        j.add("icons", new JsonArray());
        return j;
    }

    /** A coupon as coupon.RemoteCoupon, coupon.remote.RemoteCoupon and company.remote.RemoteCoupon read it. */
    static JsonObject couponJson(JsonObject c) {
        JsonObject j = c.deepCopy();
        if (!j.has("rules")) j.add("rules", obj("description", null));
        else if (!o(j, "rules").has("description")) o(j, "rules").add("description", null);
        if (!j.has("value")) j.addProperty("value", 0);
        // The app's list takes a coupon whose rules name no methods as taking none: an open rule is sent as every method.
        if (!j.has("enabled")) j.addProperty("enabled", true);
        if (!o(j, "rules").has("delivery_methods")) o(j, "rules").add("delivery_methods", el(List.of("DELIVERY", "PICKUP")));
        if (!o(j, "rules").has("payment_types")) o(j, "rules").add("payment_types", el(List.of("MONEY", "MACHINE", "ONLINE", "PIX")));
        return j;
    }

    /** The coupon package that holds this coupon, or null for a seeded coupon. */
    JsonObject packageOf(JsonObject coupon) {
        for (JsonObject p : packages) if (o(p, "coupon") == coupon) return p;
        return null;
    }

    /** How many of this user's orders used the coupon. */
    long uses(User user, JsonObject coupon) {
        return orders.values().stream().filter(o -> o.owner.equals(user.email)
                && str(coupon, "code").equalsIgnoreCase(str(o(o(o.data, "payment"), "coupon"), "code"))).count();
    }

    private static boolean past(String instant) {
        return instant != null && java.time.OffsetDateTime.parse(instant).isBefore(java.time.OffsetDateTime.now());
    }

    /**
     * Why this user may not use the coupon at all (whatever the order), or null: it is off, not started or expired,
     * a package's coupon the user has not bought (or has used up), for first orders only, or used up.
     */
    String standingProblem(JsonObject c, User user) {
        String name = "O cupom " + str(c, "code");
        if (!bool(c, "enabled", true)) return name + " não está ativo";
        if (str(c, "starts_at") != null && !past(str(c, "starts_at"))) return name + " ainda não começou a valer";
        if (past(str(c, "validity"))) return name + " expirou";
        JsonObject owned = user == null ? null : user.packageCoupons.get(str(c, "id"));
        if (packageOf(c) != null && (owned == null || integer(owned, "left") <= 0)) return name + " é de um pacote de cupons que você não tem";
        if (owned != null && past(str(owned, "validity"))) return name + " expirou";
        if (integer(c, "limit") != null && num(c, "counter", 0) >= integer(c, "limit")) return name + " esgotou";
        if (user == null) return null;
        boolean ordered = orders.values().stream().anyMatch(o -> o.owner.equals(user.email));
        if (bool(c, "first_order", false) && ordered) return name + " vale só no primeiro pedido";
        if (integer(c, "limit_per_user") != null && uses(user, c) >= integer(c, "limit_per_user")) return name + " já foi usado por você";
        return null;
    }

    /** Whether a coupon rule list (companies, company_types, payment_types, delivery_methods) lets this value through. */
    static boolean allows(JsonObject c, String rule, String value) {
        List<String> only = strs(o(c, "rules"), rule);
        return value == null || value.isEmpty() || only.isEmpty() || only.contains(value);
    }

    /** Why the coupon does not apply to this user's order, or null when it does. */
    String couponProblem(JsonObject c, User user, String companyId, double subtotal, String paymentType, String deliveryMethod) {
        String standing = standingProblem(c, user), name = "O cupom " + str(c, "code");
        if (standing != null) return standing;
        if (!allows(c, "companies", companyId)) return name + " não vale para esta loja";
        if (companyId != null && companies.containsKey(companyId) && !allows(c, "company_types", str(companies.get(companyId), "company_type"))) {
            return name + " não vale para este tipo de loja";
        }
        double min = num(c, "min_order_value", 0);
        if (subtotal < min) return name + " exige pedido mínimo de " + brl(min);
        if (!allows(c, "payment_types", paymentType)) return name + " não vale para esta forma de pagamento";
        if (!allows(c, "delivery_methods", deliveryMethod)) return name + " não vale para esta forma de entrega";
        return null;
    }

    /** Percent or fixed discount (capped by max_discount and the subtotal); on_delivery coupons take off the delivery fee. */
    static double couponDiscount(JsonObject c, double subtotal, double deliveryFee) {
        if (bool(c, "on_delivery", false)) return deliveryFee;
        double value = num(c, "value", 0);
        double d = bool(c, "percent", false) ? subtotal * value / 100.0 : value;
        Double max = num(c, "max_discount");
        if (max != null) d = Math.min(d, max);
        return round2(Math.min(d, subtotal));
    }

    /** Priced lines (checkout.remote.model.ProductDto shape) and their sum; unknown products become errors. */
    record Priced(List<JsonObject> lines, double subtotal, List<JsonObject> errors) {}

    Priced price(JsonObject company, List<JsonObject> requested) {
        List<JsonObject> lines = new ArrayList<>();
        List<JsonObject> errors = new ArrayList<>();
        double subtotal = 0;
        for (JsonObject r : requested) {
            Integer id = integer(r, "id");
            JsonObject p = id == null ? null : products.get(id);
            if (p == null || productCompany.get(id) != company) {
                errors.add(obj("name", "product", "code", "PRODUCT_NOT_FOUND", "message", "Produto " + id + " não está no cardápio desta loja"));
                continue;
            }
            int quantity = (int) num(r, "quantity", 1);
            Integer sizeId = integer(r, "size_id");
            JsonObject size = null;
            for (JsonObject s : objs(p, "sizes")) if (sizeId == null ? size == null : sizeId.equals(integer(s, "price_id"))) size = s;
            String refusal = quantity < 1 ? "A quantidade de " + str(p, "name") + " deve ser de pelo menos 1"
                    : sizeId != null && size == null ? "O tamanho " + sizeId + " não existe em " + str(p, "name") : optionsProblem(p, objs(r, "items"));
            if (refusal != null) {
                errors.add(obj("name", "product", "code", quantity < 1 ? "INVALID_QUANTITY" : sizeId != null && size == null ? "SIZE_NOT_FOUND" : "INVALID_OPTIONS", "message", refusal));
                continue;
            }
            double unit = size != null ? num(size, "price", num(p, "price", 0)) : num(p, "price", 0);
            Double original = size != null ? num(size, "original_price") : num(p, "original_price");
            double originalUnit = original == null ? unit : original;
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject ri : objs(r, "items")) {
                JsonObject item = null;
                for (JsonObject i : objs(p, "items")) if (integer(i, "id").equals(integer(ri, "id"))) item = i;
                if (item == null) {
                    errors.add(obj("name", "item", "code", "ITEM_NOT_FOUND", "message", "Opção " + integer(ri, "id") + " não existe em " + str(p, "name")));
                    continue;
                }
                double itemPrice = 0;
                List<JsonObject> prices = objs(item, "prices");
                for (JsonObject pr : prices) if (size != null && integer(size, "price_id").equals(integer(pr, "size_id"))) itemPrice = num(pr, "price", 0);
                if (size == null && !prices.isEmpty()) itemPrice = num(prices.get(0), "price", 0);
                int itemQuantity = (int) num(ri, "quantity", 1);
                unit += itemPrice * itemQuantity;
                originalUnit += itemPrice * itemQuantity;
                String group = "Adicionais";
                for (JsonObject sg : objs(p, "subgroups")) if (integer(sg, "id").equals(integer(item, "subgroup_id"))) group = str(sg, "name");
                items.add(obj("id", integer(item, "id"), "name", str(item, "name"), "price", itemPrice, "quantity", itemQuantity, "group", group));
            }
            double total = round2(unit * quantity);
            subtotal += total;
            lines.add(obj("id", id, "size_id", size == null ? null : integer(size, "price_id"), "name", str(p, "name"),
                    "total_price", round2(unit), "original_price", original == null ? null : round2(originalUnit),
                    "quantity", quantity, "items", items, "comment", str(r, "comment"),
                    "has_beverage", bool(p, "has_beverage", false), "category", str(p, "category")));
        }
        return new Priced(lines, round2(subtotal), errors);
    }

    /** Why the chosen options break a group's minimum or maximum (or an option's quantity is below 1), or null. */
    private static String optionsProblem(JsonObject p, List<JsonObject> chosen) {
        for (JsonObject ri : chosen) if (num(ri, "quantity", 1) < 1) return "A quantidade de cada opção deve ser de pelo menos 1";
        for (JsonObject g : objs(p, "groups")) {
            List<String> subgroups = strs(g, "subgroups");
            int count = 0;
            for (JsonObject ri : chosen) {
                for (JsonObject i : objs(p, "items")) {
                    if (integer(i, "id").equals(integer(ri, "id")) && subgroups.contains(String.valueOf(integer(i, "subgroup_id")))) count += (int) num(ri, "quantity", 1);
                }
            }
            if (count < num(g, "min", 0)) return "Escolha pelo menos " + integer(g, "min") + " em " + str(g, "name") + " (" + str(p, "name") + ")";
            if (g.has("max") && count > num(g, "max", 0)) return "Escolha no máximo " + integer(g, "max") + " em " + str(g, "name") + " (" + str(p, "name") + ")";
        }
        return null;
    }

    static double deliveryFee(JsonObject company, String deliveryMethod, double subtotal) {
        if ("PICKUP".equals(deliveryMethod)) return 0;
        Double freeAbove = num(company, "free_delivery_above");
        if (freeAbove != null && subtotal >= freeAbove) return 0;
        return num(company, "delivery_fee", 0);
    }

    static List<String> paymentTypes(JsonObject company) {
        List<String> types = strs(company, "payment_types");
        return types.isEmpty() ? List.of("ONLINE", "PIX", "MONEY", "MACHINE") : types;
    }

    /** Card brands by the first digits of the number (BIN); Elo and Hipercard ranges come before Visa and Mastercard. */
    private static final String[][] BRANDS = {
        {"elo", "^(40117[89]|431274|438935|451416|457393|45763[12]|504175|506699|5067|509|627780|636297|636368|650|6516|6550)"},
        {"hipercard", "^(606282|3841)"}, {"amex", "^3[47]"}, {"diners", "^(36|38|30[0-5])"}, {"discover", "^(6011|65)"},
        {"jcb", "^35"}, {"visa", "^4"}, {"mastercard", "^(5[1-5]|222[1-9]|22[3-9]\\d|2[3-6]\\d\\d|27[01]\\d|2720)"}};

    static String brand(String digits) {
        for (String[] b : BRANDS) if (digits != null && java.util.regex.Pattern.compile(b[1]).matcher(digits).find()) return b[0];
        return null;
    }

    static String brandName(String brand) {
        return brand == null ? "Cartão" : switch (brand) {
            case "amex" -> "American Express";
            case "mastercard" -> "Mastercard";
            default -> brand.substring(0, 1).toUpperCase(Locale.ROOT) + brand.substring(1);
        };
    }
}

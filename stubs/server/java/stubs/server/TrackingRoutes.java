package stubs.server;

import static stubs.server.Json.*;

import com.google.gson.JsonObject;
import java.util.List;
import stubs.server.StubServer.ApiException;

/**
 * The driver tracking of an order (the tracking client's OrderApi, and stubs/realtime through StubServer's
 * tracking methods). An order is found by its tracking uuid ("trk-" + id) or its share uuid ("share-" + id). Its
 * route runs in ROUTE_STEPS positions from the store to the delivery address, and its driver is one of the seed's
 * drivers. Its task status follows its stage: 1 (pending) until READY; then 2 (the driver on the way) while the
 * driver is on the route, and 4 (completed) once the order is DELIVERED and the driver at the route's end;
 * 7 when it is cancelled.
 */
final class TrackingRoutes {
    private TrackingRoutes() {}

    static final int ROUTE_STEPS = 10;

    static void register(StubServer s) {
        Store st = s.store;
        // OrderApi.fetchOrder / fetchOrderWithLocation (share_uuid): the order as a task, with its shared location
        s.on("GET", "tracking/orders/{uuid}", r -> task(st, order(st, r.var("uuid"))));
        // OrderApi.fetchLocationUpdate: the driver where the route has brought them
        s.on("GET", "tracking/locations/{share_uuid}", r -> driver(st, order(st, r.var("share_uuid"))));
    }

    static Store.Order order(Store st, String uuid) {
        for (Store.Order o : st.orders.values()) {
            String id = str(o.data, "id");
            if (uuid.equals("trk-" + id) || uuid.equals("share-" + id)) return o;
        }
        throw ApiException.notFound("Rastreamento " + uuid);
    }

    static int status(Store.Order o) {
        if (!"OPENED".equals(str(o.data, "status")) && !"DELIVERED".equals(str(o.data, "stage"))) return 7;
        if (!List.of("READY", "DELIVERED").contains(str(o.data, "stage"))) return 1;
        return "DELIVERED".equals(str(o.data, "stage")) && o.routeStep >= ROUTE_STEPS ? 4 : 2;
    }

    /** The driver moves one position on while the order is on its way; false when it did not move. */
    static boolean move(Store.Order o) {
        if (status(o) != 2 || o.routeStep >= ROUTE_STEPS) return false;
        o.routeStep++;
        return true;
    }

    static JsonObject task(Store st, Store.Order o) {
        JsonObject driver = driver(st, o);
        String id = str(o.data, "id");
        return obj("uuid", "trk-" + id, "status", status(o), "total_price", num(o(o.data, "payment"), "total", 0),
                "driver", driver, "driver_uuid", str(driver, "uuid"), "shared_location", sharedLocation(o),
                "way_points", List.of(wayPoint(o)));
    }

    static JsonObject sharedLocation(Store.Order o) {
        String id = str(o.data, "id");
        return obj("uuid", "share-" + id, "order_uuid", "trk-" + id, "eta", str(o.data, "estimated_date"), "expired", status(o) >= 4);
    }

    static JsonObject wayPoint(Store.Order o) {
        JsonObject to = o(o.data, "delivery_form");
        return obj("id", 1, "address", str(to, "address"), "lat", num(to, "lat"), "lng", num(to, "lng"),
                "eta", str(o.data, "estimated_date"), "done", status(o) == 4);
    }

    /** The order's driver at the route's current position: the store before the order is on its way. */
    static JsonObject driver(Store st, Store.Order o) {
        JsonObject from = st.company(str(o(o.data, "company"), "id")), to = o(o.data, "delivery_form");
        double f = (double) o.routeStep / ROUTE_STEPS;
        JsonObject driver = st.drivers.get(Math.floorMod(str(o.data, "id").hashCode(), st.drivers.size())).deepCopy();
        driver.addProperty("share_uuid", "share-" + str(o.data, "id"));
        driver.addProperty("lat", num(from, "lat") + (num(to, "lat") - num(from, "lat")) * f);
        driver.addProperty("lng", num(from, "lng") + (num(to, "lng") - num(from, "lng")) * f);
        return driver;
    }
}

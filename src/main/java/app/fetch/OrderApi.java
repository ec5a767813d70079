package app.fetch;

import app.constants.ApiUrls;

import java.io.IOException;

import org.json.JSONObject;

/**
 * The tracking API over HTTP, under the app's API base URL: a watched order as a task (with its
 * shared location when a share uuid is given) and the driver's last position for a shared location.
 */
public class OrderApi {
    private final ApiHttpClient client;

    public OrderApi(ApiHttpClient client) {
        this.client = client;
    }

    public static String getBaseUrl() {
        return ApiUrls.INSTANCE.getBaseUrl();
    }

    public JSONObject fetchOrder(String orderUuid) throws IOException {
        return client.get("tracking/orders/" + orderUuid);
    }

    public JSONObject fetchOrderWithLocation(String orderUuid, String shareUuid) throws IOException {
        return client.get("tracking/orders/" + orderUuid + "?share_uuid=" + shareUuid);
    }

    public JSONObject fetchLocationUpdate(String shareUuid) throws IOException {
        return client.get("tracking/locations/" + shareUuid);
    }
}

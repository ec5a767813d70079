package app.fetch;

import android.content.Context;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Blocking GETs of JSON objects under the tracking API's base URL; call it off the main thread.
 */
public class ApiHttpClient {
    private final OkHttpClient client = new OkHttpClient();
    private final String baseUrl;

    public ApiHttpClient(Context context, String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /** A failed call, an answer other than 2xx or a body that is no JSON object throws. */
    public JSONObject get(String path) throws IOException {
        Request request = new Request.Builder().url(baseUrl + path).build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("GET " + path + ": " + response.code());
            }
            return new JSONObject(response.body().string());
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}

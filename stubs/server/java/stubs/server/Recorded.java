// Stand-in for the app's backend, written for tests and local runs: one request the stub server received.
package stubs.server;

import java.util.List;
import java.util.Map;

/**
 * A request as received: method, full path (without the query), raw query string (or ""), body text,
 * and headers keyed by lower-case name.
 */
public record Recorded(String method, String path, String query, String body, Map<String, List<String>> headers) {

    /** The first value of a header (case-insensitive), or null. */
    public String header(String name) {
        List<String> values = headers.get(name.toLowerCase(java.util.Locale.ROOT));
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    @Override
    public String toString() {
        return method + " " + path + (query.isEmpty() ? "" : "?" + query) + (body.isEmpty() ? "" : " " + body);
    }
}

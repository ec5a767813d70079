/*
 * Reads a shared-location response from JSON. The error text comes from ErrorResponse, followed by
 * this object's ids, tokens and links, and then a Driver built from flattened driver and employee
 * keys in the same object. getTaskId turns a zero task id into null. toString always prints the
 * numeric fields and the expired flag, but prints each string field only when it is non-empty.
 */
package app.model;

import android.text.TextUtils;

import org.json.JSONObject;

public class SharedLocation extends ErrorResponse {

    private static final String NULL_STRING = JSONObject.NULL.toString();

    protected long id;
    protected long taskId;
    protected long wayPointId;
    protected long customerId;
    protected String uuid;
    protected String orderUuid;
    protected String eta;
    protected String ratingToken;
    protected String ratingUrl;
    protected String noteUrl;
    protected String noteToken;
    protected String findMeUrl;
    protected String findMeToken;
    protected String tipToken;
    protected boolean expired;
    protected Driver driver;

    public SharedLocation(JSONObject json) {
        super(json);

        // Missing numeric keys read as 0 and missing string keys as empty strings. Callers
        // therefore test for 0 or emptiness, not null.
        id = json.optLong("id");
        taskId = json.optLong("task_id");
        wayPointId = json.optLong("way_point_id");
        customerId = json.optLong("customer_id");
        uuid = json.optString("uuid");
        orderUuid = json.optString("order_uuid");
        eta = json.optString("eta");
        ratingToken = json.optString("rating_token");
        ratingUrl = json.optString("rating_url");
        noteUrl = json.optString("note_url");
        noteToken = json.optString("note_token");
        findMeUrl = json.optString("find_me_url");
        findMeToken = json.optString("find_me_token");
        tipToken = json.optString("tip_token");
        expired = json.optBoolean("expired");

        // The coordinates use optDouble with no default, which gives NaN when current_lat or
        // current_lng is absent; Driver(JSONObject) gives 0.0 instead. The share uuid slot gets
        // this location's uuid. The rating token and rating URL are read from the same keys as
        // this object's own fields.
        driver = new Driver(
            json.optLong("driver_id"),
            json.optString("driver_uuid"),
            json.optString("employee_name"),
            json.optDouble("current_lat"),
            json.optDouble("current_lng"),
            json.optInt("driver_activity"),
            json.optDouble("driver_average_rating", -1.0),
            json.optString("employee_image"),
            uuid,
            json.optString("employee_phone"),
            json.optString("rating_token"),
            json.optString("rating_url"),
            json.optBoolean("arrived"));
    }

    public String getUuid() {
        return uuid;
    }

    public boolean isExpired() {
        return expired;
    }

    /** Null when the location belongs to no task (task_id absent or 0). */
    public String getTaskId() {
        // For a task_id of 42 this returns the string "42".
        return taskId == 0 ? null : String.valueOf(taskId);
    }

    @Override
    public String toString() {
        // Builds brace-delimited text with unquoted keys and quoted string values. When eta is
        // empty, for example, the whole ",eta" part is left out, so the result ends straight after
        // the expired value if no strings are set. The driver and the error text are not included.
        return "{" +
               "id" + ": " + id + "," +
               "task_id" + ": " + taskId + "," +
               "way_point_id" + ": " + wayPointId + "," +
               "customer_id" + ": " + customerId + "," +
               "expired" + ": " + expired +
               ((!TextUtils.isEmpty(eta)) ?
                ",eta: \"" + eta + "\"" : "") +
               ((!TextUtils.isEmpty(uuid)) ?
                ",uuid: \"" + uuid + "\"" : "") +
               ((!TextUtils.isEmpty(orderUuid)) ?
                ",order_uuid: \"" + orderUuid + "\"" : "") +
               ((!TextUtils.isEmpty(ratingToken)) ?
                ",rating_token: \"" + ratingToken + "\"" : "") +
               ((!TextUtils.isEmpty(ratingUrl)) ?
                ",rating_url: \"" + ratingUrl + "\"" : "") +
               ((!TextUtils.isEmpty(noteUrl)) ?
                ",note_url: \"" + noteUrl + "\"" : "") +
               ((!TextUtils.isEmpty(noteToken)) ?
                ",note_token: \"" + noteToken + "\"" : "") +
               ((!TextUtils.isEmpty(findMeToken)) ?
                ",find_me_token: \"" + findMeToken + "\"" : "") +
               ((!TextUtils.isEmpty(findMeUrl)) ?
                ",find_me_url: \"" + findMeUrl + "\"" : "") +
               ((!TextUtils.isEmpty(tipToken)) ?
                ",tip_token: \"" + tipToken + "\"" : "") +
               "}";
    }
}

/*
 * Reads one stop of a task from JSON: ids, flags, address, coordinates, position, and four
 * timestamps parsed by dates.DateParser from their string fields.
 */
package app.model;

import java.util.Date;

import org.json.JSONObject;

public class WayPoint {

    private long wayPointId;
    private long taskId;
    private long customerId;
    private long merchantId;
    private boolean done;
    private boolean asap;
    private boolean findMe;
    private String address;
    private double lat;
    private double lng;
    private int position;
    private java.util.Date eta;
    private java.util.Date startTime;
    private java.util.Date checkinTime;
    private java.util.Date checkoutTime;

    public WayPoint(JSONObject json) {

        wayPointId = json.optLong("way_point_id");
        // fall back to "id" when "way_point_id" is missing or zero
        if(wayPointId==0) {
            // So the JSON way_point_id 0 with id 7 gives 7, and so does id 7 alone. If both keys
            // are missing, the result is 0.
            wayPointId = json.optLong("id");
        }
        taskId = json.optLong("task_id");
        customerId = json.optLong("customer_id");
        merchantId = json.optLong("merchant_id");
        done = json.optBoolean("done");
        asap = json.optBoolean("asap");
        findMe = json.optBoolean("find_me");
        address = json.optString("address");
        // Absent coordinates default to 0.0, the same as in Driver(JSONObject).
        lat = json.optDouble("lat", 0.0);
        lng = json.optDouble("lng", 0.0);
        position = json.optInt("position");
        // A missing time key reaches DateParser.parse as an empty string. The resulting Date for
        // that case depends on DateParser.
        eta = dates.DateParser.parse(json.optString("eta"));
        startTime = dates.DateParser.parse(json.optString("start_time"));
        checkinTime = dates.DateParser.parse(json.optString("checkin_time"));
        checkoutTime = dates.DateParser.parse(json.optString("checkout_time"));
    }

    public java.util.Date getEta() {
        return eta;
    }

    public long getWayPointId() {
        return wayPointId;
    }
}

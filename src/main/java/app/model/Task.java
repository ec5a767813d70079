/*
 * Reads a task response from JSON: the error text through ErrorResponse, scalar task fields, an
 * optional nested SharedLocation and Driver, and a list of WayPoint objects. A nested object stays
 * null when its key is missing. The way point list is always non-null, though it can be empty,
 * because the constructor always creates it.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Task extends ErrorResponse {

    protected long id;
    private String uuid;
    private int status;
    private SharedLocation sharedLocation;
    private Driver driver;
    private String externalId;
    private String driverUuid;
    private long userId;
    private long customerId;
    private double totalPrice;
    private double tip;
    private long activeWayPointId;
    private String title;
    private long priority;
    private boolean late;
    private List<WayPoint> wayPoints;

    public Task(JSONObject json) {
        super(json);

        id = json.optLong("id");
        uuid = json.optString("uuid");
        status = json.optInt("status");

        // optJSONObject returns null when the key is absent and also when the value is not an
        // object. Both cases leave sharedLocation null, and the same holds for driver below.
        JSONObject sharedLocationJson = json.optJSONObject("shared_location");
        if (null != sharedLocationJson) {
            sharedLocation = new SharedLocation(sharedLocationJson);
        }

        JSONObject driverJson = json.optJSONObject("driver");
        if (null != driverJson) {
            driver = new Driver(driverJson);
        }

        externalId = json.optString("external_id");
        driverUuid = json.optString("driver_uuid");
        userId = json.optLong("user_id");
        customerId = json.optLong("customer_id");
        totalPrice = json.optDouble("total_price", 0.0);
        tip = json.optDouble("tip", 0.0);
        activeWayPointId = json.optLong("active_way_point_id");
        title = json.optString("title");
        priority = json.optLong("priority");
        late = json.optBoolean("late");

        // optJSONArray returns null for a missing or non-array value. The list is created in
        // either case, so getWayPoints never returns null after construction.
        final JSONArray wayPointsJson = json.optJSONArray("way_points");
        wayPoints = new ArrayList<>();

        if (null != wayPointsJson  && wayPointsJson.length() > 0) {
            for (int i = 0; i < wayPointsJson.length(); i++) {
                try {
                    // getJSONObject throws for an element that is not an object. That element is
                    // skipped after its stack trace is printed, and the loop goes on, so an array
                    // of an object, a number and an object gives two way points.
                    wayPoints.add(new WayPoint(wayPointsJson.getJSONObject(i)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public Driver getDriver() {
        return driver;
    }

    public String getDriverUuid() {
        return driverUuid;
    }

    public SharedLocation getSharedLocation() {
        return sharedLocation;
    }

    /**
     * Reads the uuid field directly. The field is protected in SharedLocation, and Task can reach
     * it because both classes are in the same package.
     */
    public String getSharedLocationUuid() {
        return sharedLocation != null ? sharedLocation.uuid : null;
    }

    public int getStatus() {
        return status;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public List<WayPoint> getWayPoints() {
        return wayPoints;
    }

    /**
     * Replaces the location parsed in the constructor. getSharedLocationUuid follows the new value
     * and returns null if null is set.
     */
    public void setSharedLocation(SharedLocation sharedLocation) {
        this.sharedLocation = sharedLocation;
    }
}

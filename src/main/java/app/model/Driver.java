/*
 * Models a driver read from JSON. A package-private constructor also lets SharedLocation build a
 * Driver from its own flattened keys. Only some of the stored fields have public getters.
 */
package app.model;

import org.json.JSONObject;

public class Driver {

    protected long id;
    private String uuid;
    private String name;
    private double lat;
    private double lng;
    private int activity;
    private double averageRating;
    private String profileImage;
    private String shareUuid;
    private String phone;
    private String ratingToken;
    private String ratingUrl;
    private boolean arrived;

    /**
     * Missing keys come back from the opt accessors as 0, an empty string or false. The exception
     * is average_rating, whose default is -1.0, so a missing rating reads as -1.0 and not as 0.0.
     */
    public Driver(JSONObject json) {
        this(json.optLong("id"),
             json.optString("uuid"),
             json.optString("name"),
             json.optDouble("lat", 0.0),
             json.optDouble("lng", 0.0),
             json.optInt("activity", 0),
             json.optDouble("average_rating", -1.0),
             json.optString("profile_image"),
             json.optString("share_uuid"),
             json.optString("phone"),
             json.optString("rating_token"),
             json.optString("rating_url"),
             json.optBoolean("arrived"));
    }

    /**
     * Returns -1.0 when the source JSON has no rating key, both here and when the Driver is built
     * by SharedLocation.
     */
    public double getAverageRating() {
        return averageRating;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getName() {
        return name;
    }

    /**
     * When SharedLocation builds the Driver, this holds the shared location's own uuid rather than
     * a value from driver data.
     */
    public String getShareUuid() {
        return shareUuid;
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * Assigns each argument to the field of the same name without checks, so null strings and NaN
     * coordinates are stored as given.
     */
    Driver(long id, String uuid, String name, double lat, double lng,
           int activity, double averageRating, String profileImage, String shareUuid,
           String phone, String ratingToken, String ratingUrl, boolean arrived) {
        this.id = id;
        this.uuid = uuid;
        this.name = name;
        this.lat = lat;
        this.lng = lng;
        this.activity = activity;
        this.averageRating = averageRating;
        this.profileImage = profileImage;
        this.shareUuid = shareUuid;
        this.phone = phone;
        this.ratingToken = ratingToken;
        this.ratingUrl = ratingUrl;
        this.arrived = arrived;
    }
}

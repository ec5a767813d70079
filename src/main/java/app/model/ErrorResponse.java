/*
 * Base for response models; it stores the optional error text, which is an empty string when the
 * key is absent.
 */
package app.model;

import org.json.JSONObject;

public class ErrorResponse {

    private String error;

    public ErrorResponse(JSONObject json) {
        error = json.optString("error");
    }

    public String getError() {
        return error;
    }
}

/*
 * Gson model of the data a notification refers to, such as a code, slug, name, company details and
 * status. Every field is nullable, and all except message are publicly readable and privately
 * settable.
 */
package app.api2

import com.google.gson.annotations.SerializedName

class NotificationObject {
    /**
     * message has no public getter, so nothing outside this class can read it.
     */
    @field:SerializedName("message")
    private var message: String? = null

    @field:SerializedName("id")
    var id: String? = null
        private set

    @field:SerializedName("code")
    var code: String? = null
        private set

    @field:SerializedName("description")
    var description: String? = null
        private set

    @field:SerializedName("slug")
    var slug: String? = null
        private set

    @field:SerializedName("name")
    var name: String? = null
        private set

    @field:SerializedName("company_slug")
    var companySlug: String? = null
        private set

    @field:SerializedName("company_name")
    var companyName: String? = null
        private set

    @field:SerializedName("status")
    var status: String? = null
        private set
}

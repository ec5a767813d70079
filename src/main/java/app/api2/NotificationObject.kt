package app.api2

import app.json.JsonField

/**
 * message has no public getter. The other fields are readable but can only be set inside this
 * class.
 */
class NotificationObject {
    @field:JsonField("message")
    private var message: String? = null

    @field:JsonField("id")
    var id: String? = null
        private set

    @field:JsonField("code")
    var code: String? = null
        private set

    @field:JsonField("description")
    var description: String? = null
        private set

    @field:JsonField("slug")
    var slug: String? = null
        private set

    @field:JsonField("name")
    var name: String? = null
        private set

    @field:JsonField("company_slug")
    var companySlug: String? = null
        private set

    @field:JsonField("company_name")
    var companyName: String? = null
        private set

    @field:JsonField("status")
    var status: String? = null
        private set
}

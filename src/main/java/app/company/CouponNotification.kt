/*
 * Models a coupon notification: its text is the bolded coupon code plus the description, passed
 * through fromHtml. Equality requires a matching code, description and slug before the base
 * checks.
 */
package app.company

import app.api2.NotificationItem
import app.legacy.DrawableIds
import app.util.fromHtml
import java.util.Date

open class CouponNotification(
    id: String?,
    title: String?,
    message: String?,
    date: Date?,
    hasShowed: Boolean?,
    private val couponCode: String?,
    private val couponDescription: String?,
    var slug: String?
) :
    Notification2(id, title, message, date, hasShowed) {
    override fun buildText(): CharSequence {
        return StringBuilder().apply {
            // The code is wrapped in b tags because the joined string goes through fromHtml. Code
            // OFF10 with description Ten off gives <b>OFF10</b> Ten off before conversion.
            couponCode?.let {
                append(" <b>${couponCode}</b>")
            }
            couponDescription?.let {
                append(" $it")
            }
        }.toString().trim().fromHtml()
    }

    override val type: Int
        get() = DrawableIds.couponNotification

    override fun equals(other: Any?): Boolean {
        if (other is CouponNotification) {
            if (couponCode != other.couponCode ||
                couponDescription != other.couponDescription ||
                slug != other.slug
            ) {
                return false
            }
        } else if (other is NotificationItem) {
            // Against a NotificationItem, the three fields are read from the payload's nested
            // object, where any null link yields null.
            if (couponCode != other.payload?.data?.`object`?.code ||
                couponDescription != other.payload?.data?.`object`?.description ||
                slug != other.payload?.data?.`object`?.slug
            ) {
                return false
            }
        } else {
            return false
        }
        return super.equals(other)
    }
}

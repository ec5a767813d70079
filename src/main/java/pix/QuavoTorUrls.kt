/*
 * Builds the deep link that opens a Pix reminder.
 */
package pix

private const val PIX_REMINDER_URL = "foodapp://pix-reminder?id={id}&type={type}"

/**
 * A purchase fills both placeholders: id "42" of a FoodPurchase gives id=42&type=food. With null,
 * the template comes back with its placeholders left in.
 */
fun buildReminderUrl(pixPurchase: PixPurchase?): String {
    return pixPurchase?.run {
        PIX_REMINDER_URL
            .replace("{id}", id)
            .replace("{type}", type)
    } ?: PIX_REMINDER_URL
}

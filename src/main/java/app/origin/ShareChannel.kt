/*
 * Two share channels whose toString returns WhatsApp or Other, for use as a readable label.
 */
package app.origin

sealed class ShareChannel {
    object WhatsAppChannel : ShareChannel() {

        override fun toString(): String {
            return "WhatsApp"
        }
    }

    object OtherChannel : ShareChannel() {

        override fun toString(): String {
            return "Other"
        }
    }
}

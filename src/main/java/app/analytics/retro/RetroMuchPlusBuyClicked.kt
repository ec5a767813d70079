/*
 * Buy-click event keyed retro_much_plus_buy_clicked; callers supply only userRetro, while story is
 * fetched from the page helper on each read.
 */
package app.analytics.retro

import app.analytics3.AnalyticsEventUtils
import retro.user.LottieStory
import retro.user.UserRetro

data class RetroMuchPlusBuyClicked(
    override val userRetro: UserRetro?,
) : RetroAnalyticsEvent {

    override val story: LottieStory?
        get() = getPageInfo()

    /**
     * Body property, kept out of equals and hashCode.
     */
    private val eventName = "retro_much_plus_buy_clicked"

    override val params: Map<String, Any>
        get() = buildQueryParams()

    override val isControlGroup: Boolean
        get() = AnalyticsEventUtils.isControlGroup(this)

    override val key: String
        get() = eventName
}

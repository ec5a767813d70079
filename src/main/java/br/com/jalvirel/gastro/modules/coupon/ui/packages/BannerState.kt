/*
 * Pairs an optional banner config with an event state. By default there is no config and the state
 * comes from neither().
 */
package br.com.jalvirel.gastro.modules.coupon.ui.packages

import android.net.Uri
import ui.eventstate.EventState
import ui.eventstate.neither

data class BannerState(
    val config: BannerConfig? = null,
    val eventState: EventState<BannerStateEvent> = neither()
) {
    sealed interface BannerStateEvent {

        /**
         * The only banner event; it carries the Uri to open.
         */
        data class LaunchUri(val uri: Uri) : BannerStateEvent
    }
}

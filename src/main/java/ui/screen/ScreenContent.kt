package ui.screen

import app.remoteconfig.ConfigStore
import cart.CartHeader

interface ScreenContent {
    val title: String
    /**
     * Nullable, so a screen may have no header action.
     */
    val action: CartHeader?
    val trackingInfo: ConfigStore?
}

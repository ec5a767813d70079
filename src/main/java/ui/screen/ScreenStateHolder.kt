package ui.screen

import checkout.CouponValidator

/**
 * Defines a screen with a view state attached
 */
interface ScreenStateHolder {
    /**
     * The screen's current view state, typed as CouponValidator.
     */
    val state: CouponValidator
}

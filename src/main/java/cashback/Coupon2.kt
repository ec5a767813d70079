package cashback

import br.com.jalvirel.gastro.modules.checkout.ui.CheckoutState

/**
 * The Méliuz cashback offer as the checkout shows it: the words of [highlights] are emphasised in
 * [title], [uiInfo] is opened from the description's link, and [checked] tells whether the user
 * opted in.
 */
data class Coupon2(
    val title: String,
    val description: String,
    val highlights: List<String> = emptyList(),
    val uiInfo: CheckoutState.BottomSheetState.UiInfo? = null,
    val checked: Boolean = false,
)

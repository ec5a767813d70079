package cashback

import br.com.jalvirel.gastro.modules.checkout.ui.CheckoutState

/**
 * The Méliuz cashback offer as the checkout box shows it: [titleHighlights] are the words of
 * [title] drawn bold, [info] is the "Saiba mais" sheet (none when null), [checked] the box state.
 */
data class Coupon(
    val title: String,
    val description: String,
    val titleHighlights: List<String> = emptyList(),
    val info: CheckoutState.BottomSheetState.UiInfo? = null,
    val checked: Boolean = false,
)

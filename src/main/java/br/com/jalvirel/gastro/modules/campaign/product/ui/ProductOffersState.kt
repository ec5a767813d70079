/*
 * Immutable screen state for a campaign's product offers list, replaced as a whole when something
 * changes. Getters derive the refresh and paginate flags from listState, and the displayed title
 * from the URI title or the banner.
 */
package br.com.jalvirel.gastro.modules.campaign.product.ui

import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.DialogState
import campaign.CampaignProductsResponse
import app.campaign.mapping.UiProduct

data class ProductOffersState(
    val listState: ListState = ListState.IDLE,
    val error: UiProductOffersError? = null,
    val banner: CampaignProductsResponse? = null,
    val products: List<UiProduct> = emptyList(),
    val canPaginate: Boolean = false,
    val uriTitle: String? = null,
    val dialogState: DialogState<Dialog>? = null,
) {

    /**
     * Dialogs that can be set through dialogState, including an explicit Hidden case.
     */
    sealed interface Dialog {
        object Hidden : Dialog

        /** The product's company is offline, so the product cannot be opened. */
        object NotAvailable : Dialog
    }

    // Non-empty uriTitle wins, otherwise the banner's title is used
    val title: String?
        get() = uriTitle?.takeIf { it.isNotEmpty() } ?: banner?.title

    /**
     * True only while listState is PAGINATING; LOADING, IDLE and REFRESHING all give false.
     */
    val isPaginating: Boolean
        get() = listState == ListState.PAGINATING
    val isRefreshing: Boolean
        get() = listState == ListState.REFRESHING

    companion object {
        /**
         * Starts in LOADING, not the constructor default IDLE; one shared instance is returned
         * each time, which is possible because every field is a val.
         */
        private val EMPTY = ProductOffersState(listState = ListState.LOADING)
        fun getInitial(): ProductOffersState = EMPTY
    }
}

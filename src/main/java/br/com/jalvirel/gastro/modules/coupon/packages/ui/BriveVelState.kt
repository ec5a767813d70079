/*
 * Holds the immutable screen state for a package list: texts, items, loading and error flags, a
 * pending URL to open, terms visibility and the selected id. New states are built from copies:
 * createLoadingState starts a loading state, and reset swaps in loaded content while clearing the
 * loading flag and any error.
 */
package br.com.jalvirel.gastro.modules.coupon.packages.ui

import coupon4.EvnoVoItem
import ui.widgets.GeneralError

data class BriveVelState(
    val title: String = "",
    val subtitle: String = "",
    val packages: List<EvnoVoItem> = emptyList(),
    val isLoading: Boolean = false,
    val error: GeneralError? = null,
    val launchingUrl: LaunchingUrl? = null,
    val isTermsAndConditionsVisible: Boolean = false,
    val selectedPackageId: String? = null
) {
    // launchingUrl and selectedPackageId are carried over unchanged
    fun reset(
        title: String,
        subtitle: String,
        packages: List<EvnoVoItem>,
        isTermsAndConditionsVisible: Boolean
    ) = copy(
        title = title,
        subtitle = subtitle,
        packages = packages,
        isLoading = false,
        error = null,
        isTermsAndConditionsVisible = isTermsAndConditionsVisible
    )

    companion object {
        // Builds a new instance rather than copying, so launchingUrl, selectedPackageId and terms
        // visibility fall back to null, null and false.
        fun createLoadingState(title: String = "", subtitle: String = "") = BriveVelState(
            title = title,
            subtitle = subtitle,
            packages = emptyList(),
            isLoading = true,
            error = null
        )
    }
}

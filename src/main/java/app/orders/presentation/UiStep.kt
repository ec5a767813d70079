/*
 * Describes one step of an order's progress for display: an Int title, optional extra text lines,
 * and its stage.
 */
package app.orders.presentation

data class UiStep(
    val title: Int,
    val additionalInfo: List<String> = emptyList(),
    val stage: Stage
) {
    /**
     * Closed set, so a `when` over every stage needs no else branch.
     */
    sealed interface Stage {
        data object Confirmed : Stage
        data object WaitingPayment : Stage
        data object WaitingCompany : Stage
        data object Preparing : Stage
        data object Ready : Stage
        data object Sent : Stage
        data object Delivered : Stage
    }
}

/*
 * Derives display values for a LiveOrder from its DeliveryStatus: the estimate range, status icon,
 * status text, and the per-step progress images and divider colours. The step lists are
 * positional, with three images and two dividers. The notification builder reads them by index
 * against the StepViewIds arrays, so their sizes must match those arrays. Only PreparingOrder and
 * OnTheWay carry estimates.
 */
package app.order

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.order.model.DeliveryStatus
import app.order.model.LiveOrder
import order.navigation.ColorIds
import order.navigation.DrawableIds
import order.navigation.OrderStatusCodes

/**
 * Returns "initial ─ final" only when both estimates are non-null, otherwise an empty string; e.g.
 * initial 20 and final 30 give "20 ─ 30".
 */
fun LiveOrder.formatEstimate() = if (getInitialEstimate() != null && getFinalEstimate() != null) {
    "${getInitialEstimate()} ─ ${getFinalEstimate()}"
} else {
    ""
}

/**
 * Reads the estimate from whichever of the two estimate-bearing statuses the order has; every
 * other status yields null.
 */
fun LiveOrder.getFinalEstimate(): String? =
    (status as? DeliveryStatus.PreparingOrder)?.finalEstimated
        ?: (status as? DeliveryStatus.OnTheWay)?.finalEstimated

fun LiveOrder.getInitialEstimate(): String? =
    (status as? DeliveryStatus.PreparingOrder)?.initialEstimate
        ?: (status as? DeliveryStatus.OnTheWay)?.initialEstimate

/**
 * Has no else branch, so adding a status needs a branch here; Ready and PreparingOrder share the
 * in-progress icon.
 */
@DrawableRes
fun LiveOrder.getStatusIcon() = when (status) {
    is DeliveryStatus.Cancelled -> DrawableIds.ic_status_cancelled
    is DeliveryStatus.Done -> DrawableIds.ic_status_done
    is DeliveryStatus.WaitingPixPayment -> DrawableIds.ic_status_waiting_pix_payment
    is DeliveryStatus.WaitingConfirmation -> DrawableIds.ic_status_waiting_confirmation
    is DeliveryStatus.OnTheWay -> DrawableIds.ic_status_on_the_way
    is DeliveryStatus.Ready -> DrawableIds.ic_status_in_progress
    is DeliveryStatus.PreparingOrder -> DrawableIds.ic_status_in_progress
}

/**
 * Fallback for statuses not matched below: the first step is current and the other two are
 * pending.
 */
private val defaultStepImages = listOf(
    DrawableIds.ic_step_current,
    DrawableIds.ic_step_pending,
    DrawableIds.ic_step_pending
)

private val defaultStepDividers = listOf(
    ColorIds.step_divider_pending,
    ColorIds.step_divider_pending
)

/**
 * PreparingOrder marks the first divider done, while OnTheWay and Ready mark both done; two
 * entries are needed to match the divider view ids.
 */
@ColorRes
fun LiveOrder.getStepDividerColors(): List<Int> = when (status) {
    is DeliveryStatus.PreparingOrder -> listOf(
        ColorIds.step_divider_done,
        ColorIds.step_divider_pending
    )
    is DeliveryStatus.OnTheWay, is DeliveryStatus.Ready -> listOf(
        ColorIds.step_divider_done,
        ColorIds.step_divider_done
    )
    else -> defaultStepDividers
}

/**
 * The current marker moves from step two while preparing to step three once Ready or OnTheWay;
 * three entries are needed to match the step image view ids.
 */
@DrawableRes
fun LiveOrder.getStepImages(): List<Int> = when (status) {
    is DeliveryStatus.PreparingOrder -> listOf(
        DrawableIds.ic_step_done,
        DrawableIds.ic_step_current,
        DrawableIds.ic_step_pending
    )
    is DeliveryStatus.OnTheWay, is DeliveryStatus.Ready -> listOf(
        DrawableIds.ic_step_done,
        DrawableIds.ic_step_done,
        DrawableIds.ic_step_current
    )
    else -> defaultStepImages
}

/**
 * Like the icon mapping, has no else branch, so each status resolves its own string resource.
 */
fun LiveOrder.getStatusText(context: Context) = when (status) {
    is DeliveryStatus.Cancelled -> context.getString(OrderStatusCodes.status_cancelled)
    is DeliveryStatus.Done -> context.getString(OrderStatusCodes.status_done)
    is DeliveryStatus.WaitingPixPayment -> context.getString(OrderStatusCodes.status_waiting_pix_payment)
    is DeliveryStatus.WaitingConfirmation -> context.getString(OrderStatusCodes.status_waiting_confirmation)
    is DeliveryStatus.OnTheWay -> context.getString(OrderStatusCodes.status_on_the_way)
    is DeliveryStatus.Ready -> context.getString(OrderStatusCodes.status_ready)
    is DeliveryStatus.PreparingOrder -> context.getString(OrderStatusCodes.status_preparing_order)
}

/*
 * Holds the view ids of the three notification step slots and two dividers, in step order,
 * matching OrderDisplay's lists.
 */
package app.order

import order.navigation.ViewIds

object StepViewIds {
    val imageViewIds = arrayOf(
        ViewIds.first_step_image,
        ViewIds.second_step_image,
        ViewIds.third_step_image
    )
    val alternateViewIds = arrayOf(
        ViewIds.first_step_current,
        ViewIds.second_step_current,
        ViewIds.third_step_current
    )
    val backgroundViewIds = arrayOf(
        ViewIds.first_step_divider,
        ViewIds.second_step_divider
    )
}

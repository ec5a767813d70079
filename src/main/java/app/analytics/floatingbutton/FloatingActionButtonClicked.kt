/*
 * Analytics event for a click on the home floating button; params and the control-group flag are
 * recomputed on every read.
 */
package app.analytics.floatingbutton

import app.analytics3.AnalyticsEventUtils

data class FloatingActionButtonClicked(
    override val actionName: String?
): FloatingActionButtonEvent {
    override val key = "home_float_button_clicked"
    override val params get() = ActionAnalytics.toParams(this)
    override val isControlGroup get() = AnalyticsEventUtils.isControlGroup(this)
}

/*
 * Analytics event for closing the home floating button; it carries a nullable action name, and
 * params come from ActionAnalytics on each read.
 */
package app.analytics.floatingbutton

import app.analytics3.AnalyticsEventUtils

data class FloatingActionButtonCloseClicked(override val actionName: String?): FloatingActionButtonEvent {
    override val key = "home_float_button_close_clicked"
    override val params get() = ActionAnalytics.toParams(this)
    override val isControlGroup get() = AnalyticsEventUtils.isControlGroup(this)
}

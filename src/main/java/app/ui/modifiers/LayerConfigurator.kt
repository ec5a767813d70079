/*
 * A DrawCallback that is also handed a LayoutScope through configure.
 */
package app.ui.modifiers

interface LayerConfigurator : DrawCallback {
    fun configure(params: LayoutScope)
}

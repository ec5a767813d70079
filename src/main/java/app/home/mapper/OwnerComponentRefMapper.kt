/*
 * Reduces a home component to a ComponentInfo that holds only its id and type.
 */
package app.home.mapper

import app.home.model.HomeComponent
import app.home.model2.HomeComponent.ComponentInfo

fun HomeComponent.toRef(): ComponentInfo = ComponentInfo(
    id = id,
    type = type
)

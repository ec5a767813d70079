/*
 * Builds the UI home configuration by sending every header, section and floating button through
 * ComponentMapperRegistry.
 */
package app.home.mapper

import app.home.model.HomeConfiguration
import app.home.model2.FloatingActionButton2
import mapper.Mapper

class ConfigurationMapper : Mapper<HomeConfiguration, UiHomeConfiguration> {
    override fun map(from: HomeConfiguration): UiHomeConfiguration = UiHomeConfiguration(
        headers = from.headers.mapNotNull {
            ComponentMapperRegistry.map(it)
        },
        sections = from.sections.mapNotNull {
            ComponentMapperRegistry.map(it)
        },
        floatingButton = from.floatingButton?.run {
            // The button is kept only if its mapped Section is a FloatingActionButton2; any other
            // result leaves it null.
            ComponentMapperRegistry.map(this) as? FloatingActionButton2
        },
    )
}

/*
 * Turns a decoded RemoteHomeConfiguration into a HomeConfiguration. Header and section entries
 * whose value is null are dropped. A floating button is built only when both its id and its data
 * are present.
 */
package br.com.jalvirel.gastro.modules.home.data.remote.model

import app.home.model.FloatingButtonComponent
import app.home.model.HomeConfiguration
import app.json.toMap
import mapper.Mapper
import app.common.util.removeNullValues

class RemoteHomeMapper : Mapper<RemoteHomeConfiguration, HomeConfiguration> {
    override fun map(from: RemoteHomeConfiguration) = with(from) {
        val buttonId = floatingButton.value?.id
        val buttonData = floatingButton.value?.data
        HomeConfiguration(
            headers = headers.mapNotNull { it.value },
            sections = sections.mapNotNull { it.value },
            floatingButton = buttonId?.let {
                // If either the id or the data is null, floatingButton is null. When analytics is
                // present, it becomes a map with its null values removed.
                buttonData?.run {
                    FloatingButtonComponent(
                        id = buttonId,
                        intervalInSeconds = intervalInSeconds,
                        imageUrl = imageUrl.value,
                        deeplink = deeplink,
                        analytics = analytics.value?.toMap()?.removeNullValues()
                    )
                }
            }
        )
    }
}

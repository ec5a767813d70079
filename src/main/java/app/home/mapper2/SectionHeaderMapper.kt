/*
 * Builds the UI header from a remote header node. It shows an action only when the remote action
 * has text and a deeplink with both a scheme and a host. The action's click event is keyed by the
 * owning component's type and id, not by the header itself.
 */
package app.home.mapper2

import android.net.Uri
import app.common.util.removeNullValues
import app.home.ui.SectionAction
import app.home.ui.SectionHeader
import mapper.Mapper
import home.events.HomeActionableEvent

/**
 * `RemoteSectionHeaderData (SectionHeader) → SectionHeader ui model`
 */
object SectionHeaderMapper : Mapper<RemoteSectionHeaderData, SectionHeader> {

    override fun map(from: RemoteSectionHeaderData): SectionHeader {
        val component = from.remoteSectionHeader
        val remoteSectionAction = component.action?.value
        // A parse failure and a URI missing a scheme or host both end up as null here.
        val deeplinkUri = runCatching {
            remoteSectionAction?.deeplink?.let { Uri.parse(it) }
        }.getOrNull()?.takeIf { it.scheme.isNullOrEmpty().not() && it.host.isNullOrEmpty().not() }
        // Action text with a null or invalid URI gives a header with no action. A valid URI
        // without text also gives no action.
        return SectionHeader(
            title = component.title,
            subtitle = component.subtitle?.value,
            action = remoteSectionAction?.text?.let { actionText ->
                if (deeplinkUri != null) SectionAction(
                    text = actionText,
                    uri = deeplinkUri,
                    analyticsEvent = HomeActionableEvent(
                        event = "home_section_header_clicked",
                        parameters = mapOf(
                            "type" to from.component.type,
                            "id" to from.component.id,
                        ).removeNullValues(),
                    ),
                ) else null
            },
        )
    }
}

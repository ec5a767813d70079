package app.home.mapper2

import app.home.model.HomeComponent
import br.com.jalvirel.gastro.modules.home.data.remote.model.RemoteSectionHeader

/**
 * Carries a remote section-header node alongside the `HomeComponent` that owned it.
 *
 * The `component` supplies the type and id attached to the header's click event.
 */
data class RemoteSectionHeaderData(
    val remoteSectionHeader: RemoteSectionHeader,
    val component: HomeComponent,
)

package home

import app.company.ui.UiCompany
import app.home.model2.HomeComponent
import home.events.HomeEvent

data class UiHomeCompany(
    val company: UiCompany,
    override val analyticsEvent: HomeEvent?,
    override val filtered: Boolean,
    override val ownerComponentInfo: HomeComponent.ComponentInfo?,
) : HomeComponent.TextFilterComponent {
    /**
     * Both texts are read once from company when the object is built.
     */
    override val subtitle: String = company.badgeUrls
    override val title: String = company.icons
}

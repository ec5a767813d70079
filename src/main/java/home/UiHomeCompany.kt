package home

import app.company.ui.UiCompany
import app.home.model2.HomeComponent
import home.events.HomeEvent

data class UiHomeCompany(
    val company: UiCompany,
    val analyticsEvent: HomeEvent?,
    override val filtered: Boolean,
    override val ownerComponentInfo: HomeComponent.ComponentInfo?,
) : HomeComponent.CompanyComponent {
    override val tracking: HomeEvent? get() = analyticsEvent

    /**
     * Both ids are read once from company when the object is built.
     */
    override val companyUuid: String = company.uuid
    override val companyType: String = company.type
}

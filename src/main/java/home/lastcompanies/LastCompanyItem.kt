/*
 * One carousel entry for a company, holding its image and title, which also serves as a home
 * company component and reports its optional analytics event as its tracking value.
 */
package home.lastcompanies

import app.home.model2.HomeComponent
import carousel.CarouselItem
import home.events.HomeActionableEvent

data class LastCompanyItem(
    val imageUrl: String,
    val title: String,
    val analyticsEvent: HomeActionableEvent?,
    override val companyUuid: String,
    override val companyType: String,
    override val ownerComponentInfo: HomeComponent.ComponentInfo?,
) : CarouselItem,
    HomeComponent.CompanyComponent {
    override val tracking: HomeActionableEvent? get() = analyticsEvent
}

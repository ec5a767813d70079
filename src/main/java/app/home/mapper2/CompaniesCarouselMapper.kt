/*
 * Maps a remote companies carousel into a section of company cards and returns null when no item
 * values are present. Each remaining company becomes exactly one card, with no deep link check.
 * Each card carries delivery details, styled tags, a click event and a reference back to the
 * owning component built by toRef.
 */
package app.home.mapper2

import app.common.util.removeNullValues
import app.company3.CompanyType
import app.home.model2.CompaniesCarouselSection
import br.com.jalvirel.gastro.modules.home.ui.sections.carousel.companies.CarouselCompany
import carousel.CarouselTagUi
import app.json.toMap
import app.home.mapper.toRef
import mapper.Mapper
import app.util2.parseColorOrNull
import br.com.jalvirel.gastro.modules.home.data.remote.model.RemoteCompaniesCarouselComponent
import coupon.icons.CouponIconIds
import home.events.HomeActionableEvent
import androidx.compose.ui.graphics.Color

object CompaniesCarouselMapper : Mapper<RemoteCompaniesCarouselComponent, CompaniesCarouselSection?> {
    override fun map(from: RemoteCompaniesCarouselComponent): CompaniesCarouselSection? {
        // Null entries are removed first, so a list holding only nulls counts as empty and the
        // section is hidden.
        val data = from.data.mapNotNull { it.value }.takeIf { it.isNotEmpty() } ?: return null
        // When no partner integration is given, a card falls back to the string form of
        // DmCompanyType. The delivery icon is always resolved through CouponIconIds.
        return CompaniesCarouselSection(
            type = from.type,
            id = from.id,
            header = from.sectionHeader?.value?.let { SectionHeaderMapper.map(RemoteSectionHeaderData(it, from)) },
            items = data.map { it ->
                CarouselCompany(
                    companyUuid = it.companyId,
                    companyType = it.partnerIntegration ?: CompanyType.DmCompanyType.toString(),
                    imageUrl = it.imageUrl,
                    name = it.name,
                    delivery = CarouselCompany.Delivery(
                        time = it.deliveryTime.time,
                        icon = CouponIconIds.getIconId(it.deliveryTime.icon),
                        distance = it.distance,
                        price = it.deliveryPrice
                    ),
                    tags = it.tags.mapNotNull { tag -> tag.value }.map {
                        // Tags with null values are skipped. A tint or background colour that
                        // fails to parse becomes Color.Unspecified, and the tag icon id is looked
                        // up only when an icon name is present.
                        CarouselTagUi(
                            name = it.title,
                            color = it.tintColor.parseColorOrNull() ?: Color.Unspecified,
                            background = it.backgroundColor.parseColorOrNull() ?: Color.Unspecified,
                            icon = it.icon?.let(CouponIconIds::getIconId)
                        )
                    },
                    analyticsEvent = HomeActionableEvent(
                        event = "home_store_list_item_clicked",
                        parameters = it.analytics.value?.toMap()?.removeNullValues() ?: emptyMap()
                    ),
                    ownerComponentInfo = from.toRef()
                )
            }
        )
    }
}

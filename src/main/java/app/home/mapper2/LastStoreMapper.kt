/*
 * Turns a last-stores component into a section of recently used companies and returns null when no
 * item values remain after null entries are removed.
 */
package app.home.mapper2

import app.common.util.removeNullValues
import app.company3.CompanyType
import app.home.model2.LastCompaniesSection
import app.json.toMap
import app.home.mapper.toRef
import mapper.Mapper
import br.com.jalvirel.gastro.modules.home.data.remote.model.LastStoreDto
import home.events.HomeActionableEvent
import home.lastcompanies.LastCompanyItem

object LastStoreMapper : Mapper<LastStoreDto, LastCompaniesSection?> {
    override fun map(from: LastStoreDto): LastCompaniesSection? {

        val data = from.data.mapNotNull { it.value }.takeIf { it.isNotEmpty() } ?: return null
        return LastCompaniesSection(
            id = from.id,
            type = from.type,
            header = from.sectionHeader?.value?.let { SectionHeaderMapper.map(RemoteSectionHeaderData(it, from)) },
            items = data.map {
                // Every company is kept, with no link check. The click event is null when
                // analytics are absent, and a missing partner integration falls back to the string
                // form of DmCompanyType. Each item also gets a reference to the owning component
                // from toRef.
                LastCompanyItem(
                    imageUrl = it.imageUrl,
                    title = it.name,
                    analyticsEvent = it.analytics.value?.let { deeplinkObject ->
                        HomeActionableEvent(event = "home_last_store_clicked", parameters = deeplinkObject.toMap()?.removeNullValues() ?: emptyMap())
                    },
                    companyUuid = it.companyId,
                    companyType = it.partnerIntegration ?: CompanyType.DmCompanyType.toString(),
                    ownerComponentInfo = from.toRef()
                )
            }
        )
    }
}

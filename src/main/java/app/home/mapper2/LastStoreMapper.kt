package app.home.mapper2

import app.common.util.removeNullValues
import app.company3.CompanyType
import app.home.model2.LastCompaniesSection
import app.json.toMap
import mapper.Mapper
import br.com.jalvirel.gastro.modules.home.data.remote.model.LastStoreDto
import home.events.HomeActionableEvent
import home.lastcompanies.LastCompanyItem

object LastStoreMapper : Mapper<LastStoreDto, LastCompaniesSection> {
    override fun map(from: LastStoreDto): LastCompaniesSection? {

        // Null entries are dropped. If none remain, the section is omitted.
        val data = from.items.mapNotNull { it.value }.takeIf { it.isNotEmpty() } ?: return null
        return LastCompaniesSection(
            id = from.id,
            type = from.type,
            header = from.sectionHeader?.value?.let { SectionHeaderMapper.map(RemoteSectionHeaderData(it, from)) },
            companyList = data.map {
                LastCompanyItem(
                    imageUrl = it.imageUrl,
                    title = it.title,
                    analyticsEvent = it.analytics.value?.let { deeplinkObject ->
                        HomeActionableEvent(type = "home_last_store_clicked", metadata = deeplinkObject.toMap()?.removeNullValues() ?: emptyMap())
                    },
                    companyUuid = it.companyUuid,
                    companyType = it.companyType ?: CompanyType.DmCompanyType.FallbackText.toString(),
                    ownerComponentInfo = from.toRef()
                )
            }
        )
    }
}

/*
 * Maps a company's partner integration value to a CompanyType, falling back to DmCompanyType when
 * that value is null.
 */
package app.home2

import app.company.CompanyNewHome
import app.company3.CompanyType
import br.com.jalvirel.gastro.models.company.Company

fun CompanyNewHome.type(): CompanyType {
    return partnerIntegration
        ?.let { CompanyType.fromValue(it) }
        ?: CompanyType.DmCompanyType
}

fun Company.type(): CompanyType {
    return partnerIntegration
        ?.let { CompanyType.fromValue(it) }
        ?: CompanyType.DmCompanyType
}

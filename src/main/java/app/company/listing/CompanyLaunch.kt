package app.company.listing

import app.company3.CompanyType

/**
 * Launch company active info holder.
 *
 * @property id the ID used to load the company info and menu
 * @property type the type of source, which is used to load the company info
 */
data class CompanyLaunch(
    val id: String,
    val type: CompanyType = CompanyType.DmCompanyType,
)

/*
 * Turns a companies response into a CompaniesLoaded result, mapping each company DTO in order with
 * the injected mapper.
 */
package app.company.dto

import mapper.Mapper
import app.company.listing.CompanyLoader
import app.company3.Company2

class CompaniesResponseMapper(
    private val companyDtoToDomain: Mapper<CompanyDto, Company2>
) : Mapper<CompaniesResponseDto, CompanyLoader.CompanyLoadResult.CompaniesLoaded> {

    override fun map(from: CompaniesResponseDto): CompanyLoader.CompanyLoadResult.CompaniesLoaded {
        // A missing list gives no companies and a missing total gives 0, so a response with
        // neither field maps to an empty result with total 0.
        val companies = from.data?.map(companyDtoToDomain::map) ?: emptyList()
        val total = from.total ?: 0
        return CompanyLoader.CompanyLoadResult.CompaniesLoaded(companies, total)
    }
}

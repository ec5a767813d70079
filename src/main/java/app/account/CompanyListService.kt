package app.account

import app.api2.BannersResponse
import io.reactivex.Single

/**
 * range may be null, while companyType is always required.
 */
interface CompanyListService {
    /**
     * Retorna a lista de empresas filtradas por localização, tipo e raio.
     */
    fun getCompaniesInRange(
        latitude: Float,
        longitude: Float,
        range: String?,
        companyType: String
    ): Single<BannersResponse>
}

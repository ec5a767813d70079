package app.company.listing

import address2.GeoLocation
import app.company3.Company2
import br.com.jalvirel.gastro.modules.company.listing.LanriFenArg
import br.com.jalvirel.gastro.modules.foundation.data.helper.api.ApiError

/**
 * Interface used to load companies.
 */
interface CompanyLoader<T : LanriFenArg> {
    /**
     * Loads companies.
     *
     * @param from The offset from where to start loading companies.
     * @param location The user's location.
     * @param arg The filter arguments for loading companies.
     * @return [CompanyLoadResult] indicating the success or failure of the load operation.
     */
    suspend fun loadCompanies(
        from: Int,
        location: GeoLocation,
        arg: T,
    ): CompanyLoadResult

    /**
     * Result of loading companies.
     */
    sealed interface CompanyLoadResult {
        /**
         * Successfully loaded companies.
         *
         * @property companies The list of companies loaded.
         * @property total The total number of companies available.
         */
        data class CompaniesLoaded(
            val companies: List<Company2> = emptyList(),
            val total: Int = 0,
        ) : CompanyLoadResult

        /**
         * Error loading companies.
         */
        sealed interface CompanyLoadError : CompanyLoadResult {
            /**
             * API error when loading companies.
             *
             * @property apiError The API error that occurred.
             * @property message Error message to be displayed to the user.
             * @property throwable The throwable containing the error.
             * @property source The source where the error occurred.
             */
            data class Api(
                val apiError: ApiError,
            ) : CompanyLoadError {
                /**
                 * These are assigned in init, not in the constructor, so equals, hashCode,
                 * toString and copy see only apiError. Two Api errors with the same apiError
                 * compare equal.
                 */
                val message: String
                val throwable: Throwable
                val source: String

                init {
                    this.message = apiError.toString()
                    // This compiles only because ApiError is a Throwable. The field holds the same
                    // object as apiError, not a wrapper.
                    this.throwable = apiError
                    // Always "api" for this case. Generic has no source field.
                    this.source = "api"
                }
            }

            /**
             * Generic error when loading companies.
             *
             * @property throwable The throwable that caused the error, if available.
             */
            data class Generic(
                val throwable: Throwable? = null,
            ) : CompanyLoadError
        }
    }
}

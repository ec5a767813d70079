package app.company.listing

import br.com.jalvirel.gastro.modules.foundation.data.helper.api.ApiError

/**
 * Interface used to fetch available filters for a given range in kilometers.
 */
interface RangeFiltersSource {
    /**
     * Fetch available filters for a given range in kilometers.
     *
     * @param rangeInKilometers The range in kilometers to fetch filters for, or null.
     * @return A [FiltersResult] indicating the success or failure of the fetch operation.
     */
    suspend fun fetchAvailableFilters(rangeInKilometers: Int?): FiltersResult

    /**
     * Result of fetching available filters for a range.
     */
    sealed interface FiltersResult {
        /**
         * Successfully fetched available filters.
         *
         * @property availableFilters The available filters data.
         */
        data class Success(
            val availableFilters: AvailableFilters,
        ) : FiltersResult

        /**
         * Error fetching filters.
         */
        sealed interface Error : FiltersResult {
            /**
             * Error message to be displayed to the user.
             */
            val message: String

            /**
             * API error when fetching filters.
             *
             * @property apiError The API error that occurred.
             */
            data class Api(
                val apiError: ApiError,
            ) : Error {
                /**
                 * Both code and message hold apiError.toString(), computed once at construction.
                 * Being body properties, neither takes part in equals, hashCode or copy.
                 */
                val code: String = apiError.toString()
                override val message: String = apiError.toString()
            }

            /**
             * Generic error when fetching filters.
             *
             * @property throwable The throwable that caused the error, if available.
             */
            data class Generic(
                val throwable: Throwable? = null,
            ) : Error {
                /**
                 * Recomputed on every access by passing this instance to errorMessage, so the text
                 * can vary with throwable, including when it is null.
                 */
                override val message: String get() = errorMessage(this)
            }

            /** Error when no location is available to fetch filters. */
            data object MissingLocation : Error {
                /**
                 * Fixed for every use, since this is a single data object rather than a per-error
                 * instance.
                 */
                override val message: String = "coordinate_required"
            }
        }
    }
}

/**
 * The text of a generic filters error: the message of its cause, or "unknown_error" without one.
 */
internal fun errorMessage(error: RangeFiltersSource.FiltersResult.Error.Generic): String =
    error.throwable?.message ?: "unknown_error"

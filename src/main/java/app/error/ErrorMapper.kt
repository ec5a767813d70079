/*
 * Contract for turning any thrown error into an ApiError, or null when none applies.
 */
package app.error

import br.com.jalvirel.gastro.modules.foundation.data.helper.api.ApiError

interface ErrorMapper {
    fun toApiError(throwable: Throwable): ApiError?
}

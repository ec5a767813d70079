/*
 * Turns a thrown error into an ApiError. An existing ApiError is returned as is, an HTTP failure
 * has its error body decoded as JSON, and anything else yields null.
 */
package app.error

import br.com.jalvirel.gastro.modules.foundation.data.helper.api.ApiError
import br.com.jalvirel.gastro.modules.foundation.data.helper.api.DMJson
import retrofit2.HttpException

internal object ApiErrorMapper : ErrorMapper {

    override fun toApiError(throwable: Throwable): ApiError? {
        return if (throwable is ApiError) {
            throwable
        } else if (throwable is HttpException) {
            throwable.response()
                ?.errorBody()
                ?.run {
                    // A body that is not valid ApiError JSON gives null instead of throwing.
                    runCatching { DMJson.decodeFromString<ApiError>(string()) }.getOrNull()
                }
        } else null
    }
}

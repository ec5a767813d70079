/*
 * Declares a one-shot fetch of configuration, returned as a hash response.
 */
package app.account

import app.api2.HashResponse
import io.reactivex.Single

interface ConfigService {
    fun getConfig(): Single<HashResponse>
}

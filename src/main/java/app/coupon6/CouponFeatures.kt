/*
 * Exposes, through a companion provider, the shared UtmStorageImpl object as the remote config
 * source.
 */
package app.coupon6

import app.attribution.UtmStorage
import app.attribution.UtmStorageImpl

interface CouponFeatures {
    companion object CouponFeatureProvider {
        fun getRemoteConfigSource(): UtmStorage {
            return UtmStorageImpl
        }
    }
}

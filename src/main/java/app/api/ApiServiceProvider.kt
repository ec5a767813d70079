/*
 * Has the Retrofit instance from ModulesRetrofit generate an implementation of the CouponApi
 * interface through create.
 */
package app.api

import app.network.ModulesRetrofit
import app.coupon.CouponApi

interface ApiServiceProvider {
    companion object Factory {
        fun createApi(modulesRetrofit: ModulesRetrofit) : CouponApi {
            return modulesRetrofit.retrofit().create(CouponApi::class.java)
        }
    }
}

/*
 * Builds the networking stack: an OkHttpClient, a RetrofitHelper-made Retrofit that the service
 * providers turn into API interfaces, and a second Retrofit wrapped in ModulesRetrofit that parses
 * with kotlinx.serialization through DMJson. Both Retrofit providers take the client as a
 * parameter, so the client must exist before either is built.
 */
package br.com.jalvirel.gastro.di.modules

import app.service.AuthService
import app.service.CompaniesService
import app.service.CouponService
import app.service.FiltersService
import app.service.NotificationService
import app.service.ProfileService
import br.com.jalvirel.gastro.modules.foundation.data.helper.api.DMJson
import br.com.jalvirel.gastro.utils.helpers.apiHelper.RetrofitHelper
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import app.constants.ApiUrls
import kotlinx.serialization.ExperimentalSerializationApi
import app.network.ModulesRetrofit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import retrofit2.create

object DataRemoteModule {

    /**
     * Lenient mode makes Gson accept malformed JSON, such as unquoted names or single-quoted
     * strings, instead of throwing.
     */
    fun provideGson(): Gson = GsonBuilder().setLenient().create()

    fun provideOkHttpClient(): OkHttpClient = RetrofitHelper.createOkHttpClient()

    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit = RetrofitHelper.obtainRetrofit(okHttpClient = okHttpClient)

    /**
     * Uses ApiUrls.baseUrl and the kotlinx converter instead of RetrofitHelper's setup. Each call
     * builds a new Retrofit but reuses the lazily built converter factory.
     */
    fun provideApiClient(okHttpClient: OkHttpClient): ModulesRetrofit = ModulesRetrofit(
        Retrofit.Builder()
            .baseUrl(ApiUrls.baseUrl)
            .addConverterFactory(converterFactory)
            .client(okHttpClient)
            .build()
    )

    /**
     * create generates a proxy from the interface's annotations. Each call returns a new proxy
     * bound to the given Retrofit and its converters.
     */
    fun provideProfileService(retrofit: Retrofit): ProfileService = retrofit.create<ProfileService>()

    fun provideCompaniesService(retrofit: Retrofit): CompaniesService = retrofit.create<CompaniesService>()

    fun provideDeliveryService(retrofit: Retrofit): CouponService = retrofit.create<CouponService>()

    fun provideFiltersService(retrofit: Retrofit): FiltersService = retrofit.create<FiltersService>()

    fun provideNotificationService(retrofit: Retrofit): NotificationService = retrofit.create<NotificationService>()

    fun provideAuthService(retrofit: Retrofit): AuthService = retrofit.create<AuthService>()

    /**
     * Built once, on first access from provideApiClient, then shared by later calls. The opt-in
     * covers the experimental asConverterFactory extension.
     */
    private val converterFactory by lazy {
        @OptIn(ExperimentalSerializationApi::class)
        DMJson.asConverterFactory("application/json".toMediaType())
    }
}

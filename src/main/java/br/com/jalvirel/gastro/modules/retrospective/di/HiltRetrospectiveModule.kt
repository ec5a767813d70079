/*
 * Builds the retrospective Retrofit API client from the base URL and OkHttp client that
 * RetrospectiveDependencies supplies. Bodies are converted as JSON with the shared DMJson
 * settings.
 */
package br.com.jalvirel.gastro.modules.retrospective.di

import retroapi.RetrospectiveRemoteApi
import br.com.jalvirel.gastro.modules.foundation.data.helper.api.DMJson
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Converter
import retrofit2.Retrofit
import retrospective.RetrospectiveDependencies

interface HiltRetrospectiveModule {
    companion object {
        /**
         * Held lazily in the companion, so every service created here shares one converter.
         */
        private val converterFactory: Converter.Factory by lazy {
            val contentType = "application/json".toMediaType()
            DMJson.asConverterFactory(contentType)
        }

        /**
         * Builds a fresh Retrofit instance on every call; Retrofit.Builder rejects a base URL
         * whose path does not end in a slash.
         */
        fun createRetrofitService(dependencies: RetrospectiveDependencies): RetrospectiveRemoteApi {
            return Retrofit
                .Builder()
                .baseUrl(dependencies.baseUrl())
                .addConverterFactory(converterFactory)
                .client(dependencies.okHttpClient())
                .build()
                .create(RetrospectiveRemoteApi::class.java)
        }
    }
}

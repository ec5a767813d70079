/*
 * Builds a Retrofit converter factory that uses DMJson for application/json bodies the first time
 * getConverterFactory is called, and returns that same instance on every later call.
 */
package br.com.jalvirel.gastro.modules.checkout.di

import br.com.jalvirel.gastro.modules.foundation.data.helper.api.DMJson
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import okhttp3.MediaType.Companion.toMediaType

/**
 * Kotlin's default lazy is synchronized, so concurrent first calls still build a single factory.
 */
private val converterFactoryLazy = lazy {
    val contentType = "application/json".toMediaType()
    DMJson.asConverterFactory(
        contentType,
    )
}

internal fun getConverterFactory() = converterFactoryLazy.value

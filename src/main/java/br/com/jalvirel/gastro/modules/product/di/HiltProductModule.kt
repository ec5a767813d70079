/*
 * Exposes a single Retrofit converter that reads and writes request and response bodies through
 * the shared DMJson configuration.
 */
package br.com.jalvirel.gastro.modules.product.di

import br.com.jalvirel.gastro.modules.foundation.data.helper.api.DMJson
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Converter

/**
 * Created on first access, then reused by every call to provideConverterFactory.
 */
private val converterFactory: Converter.Factory by lazy {
    val contentType = "application/json".toMediaType()
    DMJson.asConverterFactory(contentType)
}

internal fun provideConverterFactory(): Converter.Factory {
    return converterFactory
}

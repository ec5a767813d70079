/*
 * Supplies a Retrofit converter factory that encodes and decodes bodies through the DMJson
 * serialization format, built once on first use.
 */
package br.com.jalvirel.gastro.modules.search.di

import br.com.jalvirel.gastro.modules.foundation.data.helper.api.DMJson
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import retrofit2.Converter

private val converterFactory: Converter.Factory by lazy {
    // Request bodies the factory writes are tagged with this content type.
    val contentType: MediaType = "application/json".toMediaType()
    DMJson.asConverterFactory(contentType)
}

/**
 * Each call returns the same lazily created factory instance.
 */
fun provideConverterFactory(): Converter.Factory = converterFactory

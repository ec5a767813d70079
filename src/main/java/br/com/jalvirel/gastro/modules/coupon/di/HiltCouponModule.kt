/*
 * Builds one shared Retrofit converter factory that reads and writes JSON bodies with DMJson,
 * created on first call and reused afterwards.
 */
package br.com.jalvirel.gastro.modules.coupon.di

import br.com.jalvirel.gastro.modules.foundation.data.helper.api.DMJson
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Converter

private val converterFactory by lazy {
    DMJson.asConverterFactory("application/json".toMediaType())
}

fun provideConverterFactory(): Converter.Factory = converterFactory

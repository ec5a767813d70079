package app.network

import retrofit2.Retrofit

/** The Retrofit of the feature modules' services (kotlinx serialization), kept apart from the legacy one. */
class ModulesRetrofit(val retrofit: Retrofit) {
    fun retrofit(): Retrofit = retrofit
}

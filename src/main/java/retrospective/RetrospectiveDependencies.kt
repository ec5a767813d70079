package retrospective

import okhttp3.OkHttpClient

/**
 * What the retrospective's network services are built from.
 */
interface RetrospectiveDependencies {
    fun baseUrl(): String

    fun okHttpClient(): OkHttpClient
}

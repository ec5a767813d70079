package retroapi

import app.retrospective.data.RemoteUserRetro
import retrofit2.http.GET

/**
 * The yearly retrospective endpoint: the user's stories, animations and summaries as remote file urls.
 */
interface RetrospectiveRemoteApi {
    @GET("users/me/retrospective")
    suspend fun fetchRetro(): RemoteUserRetro
}

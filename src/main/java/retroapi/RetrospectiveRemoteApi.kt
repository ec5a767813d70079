package retroapi

import app.retrospective.data.RemoteUserRetro
import retrofit2.http.GET
import retrofit2.http.Tag

/**
 * The yearly retrospective endpoint: the user's stories, animations and summaries as remote file
 * urls. The request is tagged "Authorization" so the app's client sends the user's token.
 */
interface RetrospectiveRemoteApi {
    @GET("users/me/retrospective")
    suspend fun fetchRetro(@Tag tag: String = "Authorization"): RemoteUserRetro
}

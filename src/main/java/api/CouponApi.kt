package api

import card.tokenization.model.RemoteMultipleTokenizationContracts
import card.tokenization.model.TokenizationContract
import kotlinx.serialization.json.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.QueryMap
import retrofit2.http.Tag
import retrofit2.http.Url

/**
 * Card tokenization: the backend hands out the gateway contracts, and the card is then sent to the
 * gateway URL a contract names, with its headers, query items and body.
 */
interface CouponApi {
    @GET(value = "cards/tokenization/contract")
    suspend fun fetchTokenizationContract(@Tag tag: String = "Authorization"): TokenizationContract

    @GET(value = "cards/tokenization/contracts")
    suspend fun getTokenizationContracts(@Tag tag: String = "Authorization"): RemoteMultipleTokenizationContracts

    @PUT
    suspend fun put(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @QueryMap params: Map<String, String>,
        @Body body: JsonObject,
    ): Response<JsonObject>

    @POST
    suspend fun post(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @QueryMap params: Map<String, String>,
        @Body body: JsonObject,
    ): Response<JsonObject>
}

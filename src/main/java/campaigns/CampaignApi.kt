/*
 * Declares a Retrofit endpoint that lists a campaign's products near a latitude/longitude point,
 * with paging parameters. The call suspends until it returns a ProductsCampaignResponseDto.
 */
package campaigns

import app.campaign.remote.ProductsCampaignResponseDto
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Tag

interface CampaignApi {
    @GET("campaigns/{campaign_id}/products")
    suspend fun listProducts(
        @Tag tag: String? = null,
        @Path("campaign_id") id: String,
        @Query("lat") lat: Float,
        @Query("lng") lng: Float,
        @Query("from") from: String,
        @Query("limit") limit: String,
        @Query("range") range: String?
        ): ProductsCampaignResponseDto
}

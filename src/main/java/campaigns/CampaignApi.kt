package campaigns

import app.campaign.remote.ProductsCampaignResponseDto
import http.GetRequest
import http.Path2
import http.PathParam
import http.Query

interface CampaignApi {
    @GetRequest("campaigns/{campaign_id}/products")
    suspend fun listProducts(
        @PathParam tag: String,
        @Path2("campaign_id") id: String,
        @Query("lat") lat: Float,
        @Query("lng") lng: Float,
        @Query("from") from: String,
        @Query("limit") limit: String,
        @Query("range") range: String
        ): ProductsCampaignResponseDto
}

/*
 * Declares the Retrofit endpoints behind AddressClient, all under users/me, each returning an
 * RxJava Single. The three GETs share one path and differ only in the query parameters they add.
 * Writes use DELETE, POST or PATCH with a path id or a JSON body. Each method also takes a String
 * @Tag that defaults to "Authorization"; Retrofit attaches it to the request as a tag keyed by
 * String, not as a header.
 */
package address

import br.com.jalvirel.gastro.models.Address
import checkout2.AddressPage
import app.api2.Coordinates
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Tag
import okhttp3.ResponseBody

interface AddressService {

    /**
     * Carries only the tag, so the URL has no query string.
     */
    @GET("users/me/addresses")
    fun getAddresses(@Tag tag: String? = "Authorization"): Single<AddressPage>

    @GET("users/me/addresses")
    fun getAddressesPage(
        @Query("start") start: Int?,
        @Query("limit") limit: Int?,
        @Query("sort") sort: String,
        @Tag tag: String? = "Authorization"
    ): Single<AddressPage>

    @GET("users/me/addresses")
    fun getFilteredAddresses(
        @Query("start") start: Int?,
        @Query("limit") limit: Int?,
        @Query("type") type: String,
        @Query("sort") sort: String,
        @Tag tag: String? = "Authorization"
    ): Single<AddressPage>

    @DELETE("users/me/addresses/{address_id}")
    fun deleteAddress(
        @Path("address_id") addressId: Int,
        @Tag tag: String? = "Authorization"
    ): Single<ResponseBody>

    @POST("users/me/addresses")
    fun createAddress(
        @Body address: Address,
        @Tag tag: String? = "Authorization"
    ): Single<ResponseBody>

    /**
     * The response body is parsed into a list of Address.
     */
    @POST("users/me/addresses/suggestions")
    fun suggestAddresses(
        @Body address: Address,
        @Tag tag: String? = "Authorization"
    ): Single<List<Address>>

    /**
     * The response body is parsed as a Boolean.
     */
    @POST("users/me/location")
    fun updateLocation(
        @Body locationRequest: Coordinates,
        @Tag tag: String? = "Authorization"
    ): Single<Boolean>

    @PATCH("users/me/addresses/{addressId}")
    fun updateAddress(
        @Path("addressId") addressId: Int,
        @Body type: TypeRequest,
        @Tag tag: String? = "Authorization"
    ): Single<ResponseBody>
}

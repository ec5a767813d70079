package app.address.api

import address3.AddressesResponseDto
import retrofit2.http.GET
import retrofit2.http.Tag

/**
 * The signed-in user's saved addresses, for the address selection sheet. The "Authorization" tag
 * makes the HTTP client add the user's bearer token.
 */
interface AddressService {
    @GET("users/me/addresses")
    suspend fun fetchAddresses(@Tag tag: String = "Authorization"): AddressesResponseDto
}

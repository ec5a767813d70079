package api

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Header
import retrofit2.http.POST

/** Ties the device's push token to the signed-in user; the token travels in the X-DM-DeviceInfo header. */
interface PushApi {
    @POST("users/me/push-token")
    fun registerToken(@Header("Authorization") authorization: String): Call<ResponseBody>
}

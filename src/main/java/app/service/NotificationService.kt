package app.service

import app.api2.NotificationItem
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Tag

/** The signed-in user's notifications, a page at a time. */
interface NotificationService {
    @GET("users/me/notifications")
    fun getNotifications(
        @Query("from") offset: Int,
        @Query("limit") limit: Int,
        @Tag tag: String = AUTHORIZATION
    ): Observable<List<NotificationItem>>
}

package br.com.jalvirel.gastro.domain

import app.service.NotificationService
import br.com.jalvirel.gastro.domain.exception.NoDataFoundException
import br.com.jalvirel.gastro.domain.exception.NoInternetConnectionException
import br.com.jalvirel.gastro.domain.exception.NoUserLoggedException
import common.FeatureToggle
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import app.company.Notification2 as AppNotification
import app.company.CompanyNotification
import app.company.CouponNotification
import app.company.GenericNotification
import app.company.OrderStatusNotification
import app.company.CompanyNotification2 as PromoCompanyNotification
import app.company.SlugNotification
import app.api2.NotificationItem
import session.SessionHelper
import app.storage.NotificationReadRepository
import app.account.PagedFetcher
import app.account.TokenProvider

/**
 * Pages notifications and marks each item read or unread against the ids stored by earlier
 * fetches.
 */
class GetNotificationsUseCaseImpl(
    private val userSessionHelper: SessionHelper,
    private val internetConnectionHelper: FeatureToggle,
    private val notificationDao: NotificationReadRepository,
    private val notificationService: NotificationService,
    private val getTokenUseCase: TokenProvider
) : PagedFetcher {

    /**
     * List of notification Id's the user has already read
     */
    private lateinit var notificationsRead: List<String>

    /**
     * Fetches a page of notifications and afterwards stores their ids as read.
     *
     * @param offset - Offset of the requested page
     * @param limit - The amount of items per page
     * @return type - Returns result stream with a list of notifications
     * result note emits NoDataFoundException if the requested page has no items
     */
    override fun fetchPage(offset: Int, limit: Int): Single<List<AppNotification>> {
        // Order matters: the read ids must be loaded before requestPage maps items, because isRead
        // reads the lateinit list and would throw if it were never set. andThen subscribes to each
        // step only after the previous one completes.
        return checkUserPreconditions()
            .andThen(loadReadNotifications())
            .andThen(requestPage(offset, limit).singleOrError())
            .doAfterSuccess { notifications ->
                saveReadIds(notifications)
            }
    }

    /**
     * Checks that a user is logged in and that there is an internet connection
     *
     * @return type - Completes when both hold, else emits the matching error
     */
    private fun checkUserPreconditions(): Completable {
        return Completable.create { emitter ->
            when {
                // Login is checked first, so a logged-out user gets NoUserLoggedException even
                // when offline.
                !userSessionHelper.isLoggedIn() -> {
                    emitter.onError(NoUserLoggedException())
                }
                !internetConnectionHelper.isEnabled() -> {
                    emitter.onError(NoInternetConnectionException())
                }
                else -> {
                    emitter.onComplete()
                }
            }
        }
    }

    /**
     * Loads all notification ids which were set as read by the user
     *
     * @return type - Completable event, emits success when ids were loaded
     */
    private fun loadReadNotifications(): Completable {
        // Runs on every subscription, so each page reloads the stored ids before its items are
        // mapped.
        return Completable.create { emitter ->
            notificationsRead = notificationDao.load()
            emitter.onComplete()
        }
    }

    /**
     * Requests a page of items from API with information passed to params
     *
     * @param offset - Offset of the page to be requested from API
     * @param limit - Amount of items to be requested per page on API
     * @return type - Returns result stream with main data of page
     * result note emits NoDataFoundException if the target page has no items
     */
    private fun requestPage(
        offset: Int,
        limit: Int
    ): Observable<List<AppNotification>> {

        // getNotifications is called when fetchPage builds the chain, but its items are mapped
        // only after the read ids have been loaded.
        return notificationService.getNotifications(
            offset, limit
        )
            .doOnNext { responseList ->
                if (responseList.isEmpty()) {
                    // Emptiness is tested on the raw response, so a page whose items all have
                    // unknown types still emits an empty list instead of this error.
                    throw NoDataFoundException()
                }
            }
            .map { responseList ->
                mapResponses(responseList)
            }
    }

    private fun mapResponses(responseList: List<NotificationItem>): List<AppNotification> {
        val resultList = arrayListOf<AppNotification>()

        for (response in responseList) {
            // A missing payload, data or type gives null and falls to the else branch.
            val type = response.payload?.data?.type

            val item = when (type) {
                "NEW_COMPANY" -> {
                    buildNewCompanyItem(response)
                }
                "ORDER" -> {
                    buildOrderItem(response)
                }
                "PROMO_COMPANY" -> {
                    buildPromoCompanyItem(response)
                }
                "GENERAL" -> {
                    buildGeneralItem(response)
                }
                "DELIVERY" -> {
                    buildDeliveryItem(response)
                }
                "COUPON" -> {
                    buildCouponItem(response)
                }
                else -> { null }
            }

            // Unknown types are dropped; the remaining items keep the response order.
            item?.let {
                resultList.add(item)
            }
        }
        return resultList
    }

    private fun buildGeneralItem(response: NotificationItem): AppNotification {
        val data = response.payload?.data
        val id = data?.`object`?.id
        val title = data?.title
        val message = data?.message
        val date = response.date
        val read = isRead(id)

        return GenericNotification(id, title, message, date, read)
    }

    private fun buildDeliveryItem(response: NotificationItem): AppNotification {

        val data = response.payload?.data
        val id = data?.`object`?.id
        val title = data?.title
        val message = data?.message
        val date = response.date
        val read = isRead(id)
        val companyName = data?.`object`?.companyName
        val companyLogo = data?.`object`?.companySlug

        return CompanyNotification(
            id, title, message, date,
            read, companyName, companyLogo
        )
    }

    private fun buildCouponItem(response: NotificationItem): AppNotification {

        val data = response.payload?.data
        val id = data?.`object`?.id
        val title = data?.title
        val message = data?.message
        val date = response.date
        val read = isRead(id)

        val slug = data?.`object`?.slug
        val code = data?.`object`?.code
        val descr = data?.`object`?.description

        return CouponNotification(id, title, message, date, read, code, descr, slug)
    }

    private fun buildOrderItem(response: NotificationItem): AppNotification {

        val data = response.payload?.data
        val id = data?.`object`?.id
        val title = data?.title
        val message = data?.message
        val date = response.date
        val read = isRead(id)

        val status = data?.`object`?.status
        // orderId is read from the same field as id.
        val orderId = data?.`object`?.id

        return OrderStatusNotification(id, title, message, date, read, status, orderId)
    }

    private fun buildPromoCompanyItem(response: NotificationItem): AppNotification {
        val data = response.payload?.data

        val id = data?.`object`?.id
        val title = data?.title
        val message = data?.message
        val date = response.date
        val read = isRead(id)

        val companyName = data?.`object`?.companyName

        return PromoCompanyNotification(
            id, title, message,
            date, read, companyName
        )
    }

    private fun buildNewCompanyItem(response: NotificationItem): AppNotification {
        val data = response.payload?.data

        val id = data?.`object`?.id
        val title = data?.title
        val message = data?.message
        val date = response.date
        val read = isRead(id)

        val companyName = data?.`object`?.name
        val slug = data?.`object`?.slug

        return SlugNotification(id, title, message, date, read, companyName, slug)
    }

    /**
     * Checks if notification was present on list of ids read by user
     *
     * @param itemId - Object id associated to notification returned by API responses
     * @return Whether the notification id has been read by the user; true for a null or empty id
     */
    private fun isRead(itemId: String?): Boolean {
        // A null or empty id counts as read, so such items never show as unread.
        return if (itemId.isNullOrEmpty()) {
            true
        } else {
            notificationsRead.contains(itemId)
        }
    }

    /**
     * Stores the ids of the given notifications as read
     *
     * @param notifications - List of notifications to be set as read
     */
    private fun saveReadIds(notifications: List<AppNotification>) {
        // Runs after the page has reached downstream, so this page still shows its earlier read
        // state; only the next fetch sees these ids as read.
        val readIds = arrayListOf<String>()
        for (notification in notifications) {
            // Only null ids are skipped; an empty id is still saved.
            val id = notification.id
            if (id != null) {
                readIds.add(id)
            }
        }
        // Also called with an empty list when every item in the page was dropped.
        notificationDao.save(readIds)
    }
}

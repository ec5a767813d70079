/*
 * Builds a notification with custom collapsed and expanded layouts for a LiveOrder. map creates
 * both RemoteViews. The collapsed view gets company, status text, code and icon, and the expanded
 * view also gets step progress, the estimate and the cancelled or done panels. It then sets cancel
 * or ongoing behaviour, a timeout for finished orders, and a tap intent that opens the given
 * deeplink or a fallback order link. Display values come from the OrderDisplay extensions.
 */
package app.order

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.RemoteViews
import androidx.annotation.LayoutRes
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.order.model.DeliveryStatus
import app.order.model.LiveOrder
import design.ColorIds
import design.IconResources
import mapper.Mapper
import order.navigation.DrawableIds
import order.navigation.LayoutIds
import order.navigation.OrderStatusCodes
import order.navigation.ViewIds
import org.joda.time.DateTime

/**
 * Holds no state, so map can be called for each update.
 */
object OrderNotificationBuilder : Mapper<LiveOrderParam, Notification> {

    private fun bindBasicViews(context: Context, remoteView: RemoteViews, order: LiveOrder) {
        remoteView.setTextViewText(ViewIds.company_name, order.company)
        remoteView.setTextViewText(ViewIds.status_text, order.getStatusText(context))
        // When the code is null, the order_code view keeps whatever text the layout defines.
        order.code?.let {
            remoteView.setTextViewText(ViewIds.order_code, context.getString(OrderStatusCodes.order_code_label, it))
        }
        remoteView.setImageViewResource(ViewIds.status_icon, order.getStatusIcon())
    }

    private fun bindExpandedViews(context: Context, remoteView: RemoteViews, order: LiveOrder) {
        remoteView.setTextViewText(ViewIds.company_name, order.company)
        remoteView.setTextViewText(ViewIds.status_text, order.getStatusText(context))
        order.code?.let {
            remoteView.setTextViewText(ViewIds.order_code, context.getString(OrderStatusCodes.order_code_label, it))
        }
        remoteView.setImageViewResource(ViewIds.status_icon, order.getStatusIcon())
        // Cancelled and Done skip step binding because the when below hides step_progress for
        // them.
        if (hasStepProgress(order)) {
            bindStepViews(context, order, remoteView)
        }
        // For Ready, formatEstimate finds no estimates and yields an empty string, so the view is
        // set to blank text.
        if (hasStatusSubtitle(order)) {
            remoteView.setTextViewText(ViewIds.estimate, order.formatEstimate())
        }
        // Only Cancelled and Done toggle these panels; other statuses keep the layout's own
        // visibility, since each RemoteViews is freshly created.
        when (order.status) {
            is DeliveryStatus.Cancelled -> {
                remoteView.setViewVisibility(ViewIds.cancelled_info, View.VISIBLE)
                remoteView.setViewVisibility(ViewIds.done_info, View.GONE)
                remoteView.setViewVisibility(ViewIds.step_progress, View.GONE)
            }
            is DeliveryStatus.Done -> {
                remoteView.setViewVisibility(ViewIds.done_info, View.VISIBLE)
                remoteView.setViewVisibility(ViewIds.cancelled_info, View.GONE)
                remoteView.setViewVisibility(ViewIds.step_progress, View.GONE)
            }
            else -> Unit
        }
    }

    /**
     * Walks the three step slots. stepImages must have at least as many entries as imageViewIds,
     * and dividerColors as many as backgroundViewIds, or indexing throws.
     */
    private fun bindStepViews(context: Context, order: LiveOrder, remoteView: RemoteViews) {
        val stepImages = order.getStepImages()
        val dividerColors = order.getStepDividerColors()
        StepViewIds.imageViewIds.indices.forEach { index ->
            val stepImage = stepImages[index]
            // The current step is shown by its own view instead of an image
            if (stepImage == DrawableIds.ic_step_current) {
                // E.g. PreparingOrder shows the done image at index 0, the alternate current view
                // at index 1 and the pending image at index 2.
                remoteView.setViewVisibility(StepViewIds.imageViewIds[index], View.GONE)
                remoteView.setViewVisibility(StepViewIds.alternateViewIds[index], View.VISIBLE)
            } else {
                remoteView.setViewVisibility(StepViewIds.alternateViewIds[index], View.GONE)
                remoteView.setViewVisibility(StepViewIds.imageViewIds[index], View.VISIBLE)
                remoteView.setImageViewResource(StepViewIds.imageViewIds[index], stepImage)
            }
        }
        // RemoteViews needs the resolved colour value, so each resource is turned into an int
        // through ContextCompat before setBackgroundColor is invoked remotely.
        StepViewIds.backgroundViewIds.forEachIndexed { index, id ->
            remoteView.setInt(id, "setBackgroundColor", ContextCompat.getColor(context, dividerColors[index]))
        }
    }

    /**
     * Uses request code 0. Intents with different data URIs are distinct PendingIntents, while the
     * same deeplink maps to the same one.
     */
    private fun createPendingIntent(context: Context, deeplink: String): PendingIntent {
        val deeplinkUri = Uri.parse(deeplink)
        val deeplinkIntent = Intent(Intent.ACTION_VIEW, deeplinkUri)
        deeplinkIntent.data = deeplinkUri
        // NEW_TASK is needed to start an activity from a context outside an activity.
        deeplinkIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // FLAG_IMMUTABLE is required for PendingIntents when targeting Android 12 and later.
        return PendingIntent.getActivity(
            context,
            0,
            deeplinkIntent,
            PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun hasStepProgress(order: LiveOrder) =
        order.status !is DeliveryStatus.Cancelled && order.status !is DeliveryStatus.Done

    private fun hasStatusSubtitle(order: LiveOrder) =
        order.status is DeliveryStatus.Ready || order.status is DeliveryStatus.OnTheWay

    /**
     * Each RemoteViews is tied to the app's package so the layout id resolves there.
     */
    object RemoteViewsFactory {
        fun createRemoteViews(context: Context, @LayoutRes layoutId: Int) = RemoteViews(
            context.packageName,
            layoutId
        )
    }

    override fun map(from: LiveOrderParam): Notification {
        val order = from.order
        val context = from.context
        val channelId = from.channelId
        val deeplink = from.deeplink
        val isCancelable = from.isCancelable
        val factory = RemoteViewsFactory
        // Two separate RemoteViews let the collapsed and expanded layouts be bound differently.
        val basicContentView = factory.createRemoteViews(context, LayoutIds.notification_live_order)
        val expandedContentView = factory.createRemoteViews(context, LayoutIds.notification_live_order_expanded)


        bindBasicViews(context, basicContentView, order)
        bindExpandedViews(context, expandedContentView, order)
        // A cancelable order dismisses on tap and is not ongoing; a non-cancelable one stays
        // ongoing. Badge icon type 0 is BADGE_ICON_NONE.
        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(IconResources.ic_notification)
            .setBadgeIconType(0)
            .setColor(ContextCompat.getColor(context, ColorIds.notification_accent))
            .setAutoCancel(isCancelable)
            .setOngoing(!isCancelable)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setContent(basicContentView)
            .setCustomContentView(basicContentView)
            .setCustomBigContentView(expandedContentView)

        // Only finished orders time out. A missing dismissal time counts as 0, which gives a
        // negative remainder and so no timeout; a dismissal 10,000 ms ahead gives a 10,000 ms
        // timeout.
        if (order.isFinished) {
            val remainingTimeInMillis = (order.dismissalTimeMillis ?: 0L) - DateTime().millis
            if (remainingTimeInMillis > 0) {
                builder.setTimeoutAfter(remainingTimeInMillis)
            }
        }
        // Without a deeplink, the tap opens the app's order link built from the order id.
        builder.setContentIntent(
            deeplink?.let {
                createPendingIntent(context, deeplink = it)
            } ?: createPendingIntent(context, "exampleapp://orders/?id=${order.id}")
        )
        return builder.build()
    }
}

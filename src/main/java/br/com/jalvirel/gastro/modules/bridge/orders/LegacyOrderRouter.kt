/*
 * Carries out the order feature's navigation actions by building and starting intents from the
 * caller's activity or context. Company launches go to the tracked launcher with the Order origin.
 * The other methods open the configured contact link, with a fallback dialog, and start the core,
 * tracking and evaluation activities with extras. They also open the app's notification settings
 * and place phone calls. No state is kept beyond the two constructor dependencies.
 */
package br.com.jalvirel.gastro.modules.bridge.orders

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.company.listing.CompanyLaunch
import app.company.listing.LaunchOrigin
import app.company.listing.TrackedCompanyLauncher
import app.legacy.StringIds
import app.navigation.map
import app.order2.Order2
import br.com.jalvirel.gastro.modules.core.CoreActivity
import br.com.jalvirel.gastro.modules.evaluation.EvaluationActivity
import br.com.jalvirel.gastro.modules.ordertracking.OrderTrackingActivity
import br.com.jalvirel.gastro.utils.extensions.showConfirmDialog
import common.AppConfig
import order.navigation.OrderActions

class LegacyOrderRouter(
    private val remoteConfigUtil: AppConfig,
    private val companyLauncher: TrackedCompanyLauncher,
) : OrderActions {

    /**
     * A blank or missing contact link gives null, so openHome does nothing. The value is read
     * again from the config on each access.
     */
    private val helpUri
        get() = remoteConfigUtil.contactUsLink.takeIf { it.isNotBlank() }
            ?.let { Uri.parse(it) }

    override fun openCompany(context: Context, company: CompanyLaunch) {
        companyLauncher.launch(context, company, LaunchOrigin.Order)
    }

    override fun openHome(activity: AppCompatActivity) {
        // Returning early keeps a null Uri out of the intent and out of the dialog below.
        if (helpUri == null) return
        val intent = Intent(Intent.ACTION_VIEW, helpUri)
        // runCatching turns a failed launch, such as no app able to view the link, into a dialog
        // instead of an uncaught exception.
        runCatching {
            activity.startActivity(intent)
        }.onFailure {
            // The dialog shows the raw link so the user can still reach it. The neutral button
            // copies it and the positive button only dismisses.
            activity.showConfirmDialog(
                titleRes = StringIds.helpErrorTitle,
                message = helpUri.toString(),
                neutralButton = StringIds.copyLink,
                onNeutralClick = {
                    ContextCompat.getSystemService(activity, ClipboardManager::class.java)?.apply {
                        // If the clipboard service can't be obtained, the ?. call skips copying
                        // silently.
                        setPrimaryClip(ClipData.newPlainText("link", helpUri.toString()))
                    }
                },
                positiveButton = StringIds.close,
                onPositiveClick = { it.dismiss() }
            )
        }
    }

    override fun openProfile(activity: AppCompatActivity) {
        activity.startActivity(Intent(activity, CoreActivity::class.java).apply {
            // With SINGLE_TOP, an existing CoreActivity at the top of the stack is reused. The
            // extra then arrives through onNewIntent rather than in a new instance.
            putExtra("SHOW_HOME", true)
            this.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        })
    }

    override fun openOrderDetails(activity: AppCompatActivity, order: Order2) {
        activity.startActivity(Intent(activity, OrderTrackingActivity::class.java).apply {
            // The Order2 is converted with map before being stored, so the receiving activity gets
            // the mapped type under EXTRA_ORDER.
            putExtra(
                "EXTRA_ORDER",
                map(order)
            )
        })
    }

    override fun openHistory(activity: AppCompatActivity) {
        val intent = Intent()
        // Both branches use the same action and differ only in extras. API 26 and later use
        // EXTRA_APP_PACKAGE, while older versions pass the plain app_package and app_uid keys.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        } else {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra("app_package", activity.packageName)
            intent.putExtra("app_uid", activity.applicationInfo.uid)
        }
        activity.startActivity(intent)
    }

    override fun openOrderTracking(activity: AppCompatActivity, order: Order2) {
        activity.startActivity(Intent(activity, EvaluationActivity::class.java).apply {
            putExtra("companyName", order.orderCompany.name)
            putExtra("companyId", order.orderCompany.id)
            putExtra("orderId", order.id)
            // When the order has no review this stores a null reviewId, so the receiver must
            // tolerate its absence.
            putExtra("reviewId", order.review?.id)
            putExtra("deliveryMethod", order.deliveryMode.key)
        })
    }

    override fun callPhone(activity: AppCompatActivity, phone: String) {
        activity.startActivity(Intent(Intent.ACTION_CALL).apply {
            // The phone string is appended after tel: without encoding. ACTION_CALL places the
            // call directly instead of showing the dialer.
            data = Uri.parse("tel:$phone")
        })
    }
}

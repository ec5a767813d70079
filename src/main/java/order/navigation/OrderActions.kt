/*
 * Declares navigation entry points used from order screens. Every method except openCompany needs
 * an AppCompatActivity, while openCompany accepts any Context.
 */
package order.navigation

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.company.listing.CompanyLaunch
import app.order2.Order2

public interface OrderActions {
    /**
     * Takes a plain Context, so it can be called without an activity.
     */
    public fun openCompany(context: Context, company: CompanyLaunch)
    public fun openHome(activity: AppCompatActivity)
    public fun openProfile(activity: AppCompatActivity)
    public fun openOrderDetails(activity: AppCompatActivity, order: Order2)
    public fun openHistory(activity: AppCompatActivity)
    public fun openOrderTracking(activity: AppCompatActivity, order: Order2)
    public fun callPhone(activity: AppCompatActivity, phone: String)
}

/*
 * Contract for opening the main screen or a company's menu from an activity.
 */
package app.deeplink.product

import androidx.appcompat.app.AppCompatActivity

interface DeepLinkLauncher {
    fun openMainScreen(activity: AppCompatActivity)
    fun openCompanyMenu(activity: AppCompatActivity, companyId: String)
}

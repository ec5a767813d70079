/*
 * Pairs an activity-result contract that yields a possibly null address with a call that shows the
 * selection UI on an activity.
 */
package app.address

import androidx.appcompat.app.AppCompatActivity
import androidx.activity.result.contract.ActivityResultContract

interface AddressSelectionDelegate {
    val result: ActivityResultContract<Unit, AddressInfo?>

    fun show(activity: AppCompatActivity)
}

/*
 * Declares one operation that shows address selection on a given activity.
 */
package app.address

import androidx.appcompat.app.AppCompatActivity

interface AddressSelectionLauncher {
    fun show(activity: AppCompatActivity)
}

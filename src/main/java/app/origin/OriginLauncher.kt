/*
 * Contract for starting a flow for a given origin from an activity.
 */
package app.origin

import androidx.appcompat.app.AppCompatActivity

interface OriginLauncher {
    fun launch(origin: OriginType, activity: AppCompatActivity)
}

/*
 * Factory contract that produces a PixLauncher bound to one AppCompatActivity.
 */
package pix

import androidx.appcompat.app.AppCompatActivity

interface PixLauncherProvider {
    fun createLauncher(activity: AppCompatActivity): PixLauncher
}

/*
 * Default module; it builds a PixLauncherImpl registered on the given activity, with no fragment.
 */
package pix

import androidx.appcompat.app.AppCompatActivity

class PixLauncherModuleImpl : PixLauncherModule {
    override fun createLauncher(activity: AppCompatActivity): PixLauncher {
        return PixLauncherImpl(activity)
    }
}

package app.auth2

import app.packages.PackagesHelper
import app.remoteconfig.ConfigStore
import auth.LoginLauncher

/** What the member-get-member feature takes from the app. */
interface MgmAppComponent {
    val session: PackagesHelper
    val loginStateProvider: LoginStateProvider
    val analytics: ConfigStore
    val loginLauncher: LoginLauncher
}

package app.auth2

import app.origin.OriginLauncher
import app.origin.OriginRepository

/** What the member-get-member feature hands out (MemberGetMemberModuleImpl). */
interface MgmDependencies {
    fun getTracker(): OriginRepository

    fun getPresenter(): OriginLauncher
}

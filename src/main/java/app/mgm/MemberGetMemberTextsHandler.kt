package app.mgm

import app.origin.OriginRepository
import dispatchers.DispatchersProvider

/** What the member-get-member texts screen part takes: the texts source and the dispatchers. */
interface MemberGetMemberTextsHandler {
    val fetchMemberGetMemberTextsInteractor: OriginRepository
    val dispatchersProvider: DispatchersProvider
}

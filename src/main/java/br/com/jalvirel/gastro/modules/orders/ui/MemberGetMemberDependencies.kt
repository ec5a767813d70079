/*
 * Adapts OrderActivity to MemberGetMemberTextsHandler by forwarding the activity's injected
 * dispatchers and texts repository.
 */
package br.com.jalvirel.gastro.modules.orders.ui

import app.mgm.MemberGetMemberTextsHandler
import app.origin.OriginRepository
import dispatchers.DispatchersProvider

// Supplies the member-get-member UI module with the activity's injected dependencies.
internal class MemberGetMemberDependencies(
    private val activity: OrderActivity,
) : MemberGetMemberTextsHandler {
    /**
     * Read once at construction, so injection must come first; the repository below is re-read
     * from the activity on every access.
     */
    private val dispatchers = activity.dispatchersProvider

    override val dispatchersProvider: DispatchersProvider = dispatchers

    override val fetchMemberGetMemberTextsInteractor: OriginRepository get() = activity.fetchMemberGetMemberTextsInteractor
}

/*
 * Origin repository that can also load a ShareMessage for mgm status.
 */
package app.origin

import br.com.jalvirel.gastro.modules.mgm.domain.ShareMessage

interface MgmRepository : OriginRepository {
    suspend fun loadMgmStatus(): ShareMessage
}

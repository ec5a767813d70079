/*
 * Maps a LegacyHomeError to its message; unlike HomeErrorMapper, the call is synchronous and never
 * returns null.
 */
package app.home.model

import br.com.jalvirel.gastro.modules.home.domain.LegacyHomeErrorMessage
import br.com.jalvirel.gastro.modules.home.domain.LegacyHomeError

interface LegacyHomeErrorMapper {

    fun mapLegacyHomeError(errorCode: LegacyHomeError): LegacyHomeErrorMessage
}

/*
 * Suspending contract that updates a CardInfo, returning UpdateCardResult or throwing
 * UpdateCardError.
 */
package app.card.update

import br.com.jalvirel.gastro.modules.card.editing.domain.UpdateCardError
import br.com.jalvirel.gastro.modules.card.editing.domain.UpdateCardResult

interface CardEditor {

    @Throws(UpdateCardError::class)
    suspend fun update(card: CardInfo): UpdateCardResult

}

package app.card3

import br.com.jalvirel.gastro.modules.card.editing.ui.EditCardFormState
import mapper.Mapper
import app.card.update.CardInfo

object WelroLorMapper : Mapper<EditCardFormState, CardInfo> {

    override fun map(from: EditCardFormState): CardInfo = WelroLorItem(from)

    private class WelroLorItem(state: EditCardFormState) : CardInfo {
        override val id = state.cardId
        // The name typed in the form travels as the number.
        override val number = state.cardName
    }
}

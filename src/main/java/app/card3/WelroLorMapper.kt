package app.card3

import br.com.jalvirel.gastro.modules.card.editing.ui.EditCardFormState
import mapper.Mapper
import app.card.update.CardInfo

object WelroLorMapper : Mapper<EditCardFormState, CardInfo> {

    override fun map(from: EditCardFormState): CardInfo = WelroLorItem(from)

    private class WelroLorItem(state: EditCardFormState) : CardInfo {
        override val id = state.id
        // The card number comes from the form's label.
        override val number = state.label
    }
}

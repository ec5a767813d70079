/*
 * Row showing a single card's name, set once during construction.
 */
package customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import databinding.CardItemBinding
import br.com.jalvirel.gastro.models.company.newCompany.CardDM

class CardItemView(
    context: Context,
    attrs: AttributeSet?,
    card: CardDM
) : LinearLayout(context, attrs) {

    /**
     * Must stay above init so the binding is ready when setView runs.
     */
    val binding: CardItemBinding = CardItemBinding.inflate(LayoutInflater.from(this.context), this)

    init {
        setView(card)
    }
    private fun setView(card: CardDM) {
        // A null or blank name leaves the cardName text as the inflated layout defines it.
        if(!card.getName().isNullOrBlank()) {
            binding.cardName.text = card.getName()
        }
    }
}

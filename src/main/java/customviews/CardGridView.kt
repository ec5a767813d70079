/*
 * Grid that adds one CardItemView per card into its inflated container, in list order, during
 * construction; an empty list leaves the container without children.
 */
package customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.GridLayout
import databinding.CardGridBinding
import br.com.jalvirel.gastro.models.company.newCompany.CardDM

class CardGridView(
    context: Context,
    attrs: AttributeSet?,
    cards: ArrayList<CardDM>,
) : GridLayout(context, attrs) {

    /**
     * Created before init runs, so setView can add children to binding.container.
     */
    val binding: CardGridBinding = CardGridBinding.inflate(LayoutInflater.from(this.context), this)

    init {
        setView(cards)
    }
    private fun setView(paymentCreditCards: ArrayList<CardDM>) {
        paymentCreditCards.forEach {
            // Each child gets null attrs, so it uses default attributes.
            binding.container.addView(CardItemView(context, null, it))
        }
    }
}

/*
 * Checkbox row for one payment method: the secondary constructor stores the method, sets its label
 * and initial checked state, and wires clicks to an optional listener. The listener is read when
 * each click happens, so it can be set after construction.
 */
package customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.LinearLayout
import databinding.ItemCardBinding
import br.com.jalvirel.gastro.data.remote.model.PaymentMethodNewFilterResponse

class PaymentMethodView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val binding: ItemCardBinding = ItemCardBinding.inflate(LayoutInflater.from(context), this, true)

    var listener: ((PaymentMethodNewFilterResponse) -> Unit)? = null

    /**
     * Set only by the card constructor; stays null when the view is built through the other
     * constructors.
     */
    var mCard: PaymentMethodNewFilterResponse? = null

    fun setOnItemClickListener(listener: (PaymentMethodNewFilterResponse) -> Unit) {
        this.listener = listener
    }

    /**
     * Only this constructor binds data; the other constructors leave the checkbox as inflated,
     * with no click handler.
     */
    constructor(
        context: Context,
        card: PaymentMethodNewFilterResponse,
        initiallyChecked: Boolean
    ) : this(context, null) {
        this.mCard = card
        bindCard(card, initiallyChecked)
    }

    fun getItemCardCheckBox(): CheckBox {
        return binding.itemCardCheckBox
    }

    private fun bindCard(card: PaymentMethodNewFilterResponse, initiallyChecked: Boolean) {

        getItemCardCheckBox().isChecked = initiallyChecked

        getItemCardCheckBox().text = card.name

        // Forwards the card captured here, not mCard, so later changes to mCard do not alter what
        // clicks report; with no listener set, a click only toggles the box.
        getItemCardCheckBox().setOnClickListener {
            listener?.invoke(card)
        }
    }


}

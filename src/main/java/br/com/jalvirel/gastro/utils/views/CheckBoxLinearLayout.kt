/*
 * Shows one PaymentMethodView per payment method and keeps mCards as the selected list. Items
 * whose name matches a current selection start ticked, and after each click the listener gets a
 * copy of the selection.
 */
package br.com.jalvirel.gastro.utils.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.LinearBinding
import br.com.jalvirel.gastro.data.remote.model.PaymentMethodNewFilterResponse
import customviews.PaymentMethodView

class CheckBoxLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :

    ConstraintLayout(context, attrs) {
    val binding = LinearBinding.inflate(LayoutInflater.from(context), this, true)

    var mCards: ArrayList<PaymentMethodNewFilterResponse> = arrayListOf()


    var listener: ((ArrayList<Any>) -> Unit)? = null


    /**
     * Seeds the selection before setView runs so that matching cards start checked.
     */
    constructor(context: Context,
                cards:ArrayList<PaymentMethodNewFilterResponse>,
                currentSelected: ArrayList<PaymentMethodNewFilterResponse>)
            : this(context){
        mCards.addAll(currentSelected)
        setView(cards)
    }

    fun setOnItemClickListener(listener: (ArrayList<Any>) -> Unit) {
        this.listener = listener
    }

    /**
     * Each call appends views without clearing earlier ones, and a card counts as selected by name
     * alone.
     */
    fun setView(cards: List<PaymentMethodNewFilterResponse>){
        for(card in cards){


            val v = mCards.any { card.name == it.name }

            val item = PaymentMethodView(context,card, v)

            binding.linearLayout.addView(item)

            // The checkbox state is read when the callback runs. Unchecking removes every selected
            // entry with the same name, and the listener receives a fresh copy rather than mCards
            // itself.
            item.setOnItemClickListener {
                if (item.getItemCardCheckBox().isChecked) {
                    mCards.add(it)
                } else {
                    mCards.removeAll{c->c.name==it.name }
                }
                listener?.invoke(ArrayList<Any>(mCards))
            }
        }
    }
}

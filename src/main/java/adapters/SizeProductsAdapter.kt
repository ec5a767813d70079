/*
 * Lists a product's sizes as radio rows showing the name and the formatted price, leaving out
 * whichever is null. A tap only reports the size; the row is marked once the caller calls select,
 * which redraws every row. A null size list shows no rows.
 */
package adapters

import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import app.util.formatMoney
import br.com.jalvirel.gastro.models.Sizes

/**
 * The sizes of a product as radio rows; a tap reports the size to [listener], which marks it
 * through [select].
 */
class SizeProductsAdapter(
    private val sizes: ArrayList<Sizes>?,
    private val listener: Listener,
) : RecyclerView.Adapter<SizeProductsAdapter.ViewHolder>() {

    interface Listener {
        fun onSizeSelected(size: Sizes)
    }

    class ViewHolder(val button: RadioButton) : RecyclerView.ViewHolder(button)

    private var selected: Sizes? = null

    fun select(size: Sizes) {
        selected = size
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        RadioButton(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        },
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val size = sizes!![position]
        holder.button.text = listOfNotNull(size.name, size.price?.formatMoney()).joinToString("  ")
        // Matched by identity, so select must receive the same Sizes object held in the list; an
        // equal copy marks no row.
        holder.button.isChecked = size === selected
        holder.button.setOnClickListener { listener.onSizeSelected(size) }
    }

    override fun getItemCount() = sizes?.size ?: 0
}

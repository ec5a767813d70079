/*
 * Shows the chosen items of an option as text rows, each prefixed with a cross, and hands a tapped
 * row's item back to the listener. setItems replaces the whole list and redraws every row. The
 * adapter never removes an item itself, so a row stays until the caller passes a new list without
 * it.
 */
package adapters

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.jalvirel.gastro.domain.model.AdditionalItem

/**
 * The chosen items of an option, one row each; a tap on a row reports it to [listener] to be
 * removed.
 */
class AdditionalItemsAdapter(
    private val listener: AdditionalRemovedListener,
) : RecyclerView.Adapter<AdditionalItemsAdapter.ViewHolder>() {

    interface AdditionalRemovedListener {
        fun onAdditionalRemoved(additional: AdditionalItem)
    }

    class ViewHolder(val label: TextView) : RecyclerView.ViewHolder(label)

    private val items = ArrayList<AdditionalItem>()

    fun setItems(chosen: List<AdditionalItem>) {
        items.clear()
        items.addAll(chosen)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        },
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.label.text = "✕ ${item.name.orEmpty()}"
        // The click captures this row's item, so a reused holder reports the item it was bound to
        // last.
        holder.label.setOnClickListener { listener.onAdditionalRemoved(item) }
    }

    override fun getItemCount() = items.size
}

package adapters

import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import br.com.jalvirel.gastro.domain.model.AdditionalItem
import catalog.priceFor

/**
 * The items of one option of the group [groupId] as check rows. Checking one reports it to
 * [selectedListener], unchecking to [removedListener]; [setSelected] and [limit] show what the
 * screen decided. With a positive limit, unchecked rows are disabled once that many are checked.
 */
class AdditionalsAdapter(
    val groupId: String,
    private val items: List<AdditionalItem>,
    private val sizeId: Int?,
    private val selectedListener: AdditionalSelectedListener,
    private val removedListener: AdditionalItemsAdapter.AdditionalRemovedListener,
) : RecyclerView.Adapter<AdditionalsAdapter.ViewHolder>() {

    interface AdditionalSelectedListener {
        fun onAdditionalSelected(additional: AdditionalItem)
    }

    class ViewHolder(val box: CheckBox) : RecyclerView.ViewHolder(box)

    private val checked = LinkedHashSet<Int?>()
    private var maxSelections = 0

    /**
     * Checks [additional] or, when [removed], unchecks it, if this option holds it.
     */
    fun setSelected(removed: Boolean, additional: AdditionalItem) {
        if (items.none { it.id == additional.id }) return
        if (removed) checked.remove(additional.id) else checked.add(additional.id)
        notifyDataSetChanged()
    }

    fun limit(maxSelections: Int) {
        this.maxSelections = maxSelections
        notifyDataSetChanged()
    }

    fun checkedItems(): List<AdditionalItem> = items.filter { it.id in checked }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        CheckBox(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        },
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val price = item.priceFor(sizeId)?.takeIf { it > 0 }?.let { "+ R$ %1.2f".format(it) }
        holder.box.text = listOfNotNull(item.name, price).joinToString("  ")
        holder.box.setOnCheckedChangeListener(null)
        holder.box.isChecked = item.id in checked
        holder.box.isEnabled = holder.box.isChecked || maxSelections <= 0 || checked.size < maxSelections
        holder.box.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) selectedListener.onAdditionalSelected(item) else removedListener.onAdditionalRemoved(item)
        }
    }

    override fun getItemCount() = items.size
}

package br.com.jalvirel.gastro.modules.productaddition

import adapters.AdditionalItemsAdapter
import adapters.AdditionalsAdapter
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.jalvirel.gastro.R
import br.com.jalvirel.gastro.domain.model.AdditionalItem
import br.com.jalvirel.gastro.models.DMCheckoutProduct
import catalog.AdditionalGroup

/**
 * One option of a group of additionals on the legacy product screen: its title, its items to
 * check ([multipleAdapter]) and the items chosen from it. The context is the screen, which
 * listens to both adapters.
 */
class BaseViewProductAdditional(
    context: Context,
    attrs: AttributeSet?,
    cartItem: DMCheckoutProduct,
    additional: AdditionalGroup.Option,
    additionalGroup: String,
    private val additionalId: Int?,
    required: Boolean,
) : LinearLayout(context, attrs) {

    val multipleAdapter = AdditionalsAdapter(
        additionalGroup,
        additional.items.orEmpty(),
        cartItem.sizeId,
        context as AdditionalsAdapter.AdditionalSelectedListener,
        context as AdditionalItemsAdapter.AdditionalRemovedListener,
    )
    private val chosenAdapter = AdditionalItemsAdapter(context as AdditionalItemsAdapter.AdditionalRemovedListener)
    private val chosenList = RecyclerView(context)

    init {
        orientation = VERTICAL
        addView(TextView(context).apply {
            val title = listOfNotNull(additionalGroup, additional.name).distinct().joinToString(" - ")
            text = if (required) "$title (${context.getString(R.string.additional_required)})" else title
        })
        addView(RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = multipleAdapter
        })
        chosenList.layoutManager = LinearLayoutManager(context)
        chosenList.adapter = chosenAdapter
        addView(chosenList)
        // The cart item's chosen additionals start checked.
        additional.items?.filter { item -> cartItem.items?.any { it.id == item.id } == true }
            ?.forEach { multipleAdapter.setSelected(false, it) }
        chosenAdapter.setItems(multipleAdapter.checkedItems())
    }

    fun getAdditionalId() = additionalId

    /**
     * Checks the given additionals that this option holds; the chosen list is hidden when
     * [unselected].
     */
    fun updateAdditionals(additionals: ArrayList<AdditionalItem>?, unselected: Boolean) {
        additionals?.forEach { multipleAdapter.setSelected(false, it) }
        chosenAdapter.setItems(multipleAdapter.checkedItems())
        chosenList.visibility = if (unselected) GONE else VISIBLE
    }

    fun select(maxSelections: Int) {
        multipleAdapter.limit(maxSelections)
        chosenAdapter.setItems(multipleAdapter.checkedItems())
    }
}

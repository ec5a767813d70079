/*
 * Shows a titled chip group with one FilterItem per entry of selectionItems. Entries whose index
 * also has a list in subItems open a sub-selection instead of toggling. Every setter rebuilds all
 * chips through refreshChips, which generates new view ids into chipIds, the index-to-id map that
 * every lookup relies on. Tapping a sub-item chip unchecks it and hands the choice to
 * onShowSubItemsSelection, and the confirmed list is written into selectedSubItems. Assigning
 * subItems clears every sub-selection.
 */
package br.com.jalvirel.gastro.modules.filter.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import app.legacy.StyleableIds
import app.ui.binding.ChipGroupBinding

class SelectionFilterList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs), CompoundButton.OnCheckedChangeListener {

    /**
     * Null is stored as an empty list, and edit mode shows two placeholder chips.
     */
    var selectionItems: List<Any>? = if (isInEditMode) listOf("Filter 1", "Filter 2") else listOf()
        get() = field ?: listOf()
        set(value) {
            field = value ?: listOf()
            refreshChips()
        }
    /**
     * Entry i belongs to selectionItems[i], and assigning this list allocates one empty selection
     * list per entry, discarding earlier picks.
     */
    var subItems: List<List<Any>> = emptyList()
        set(value) {
            field = value
            val selected = ArrayList<ArrayList<Any>>()
            selected.addAll(value.map { ArrayList<Any>() })
            selectedSubItems = selected
            refreshChips()
        }

    // Backing storage, written directly so the public setter's refresh is not triggered twice
    private var selectedSubItems: ArrayList<ArrayList<Any>> = ArrayList()
    /**
     * The getter returns the live list, so mutating it shows nothing until a setter triggers a
     * refresh.
     */
    var subItemSelected: ArrayList<ArrayList<Any>>
        get() = selectedSubItems
        set(value) {
            selectedSubItems = value
            refreshChips()
        }
    /**
     * Position i holds the view id of the chip for item i; refreshChips replaces the contents, so
     * ids from before a refresh go stale.
     */
    private var chipIds: MutableList<Int> = mutableListOf(0, 1)

    val binding: ChipGroupBinding = ChipGroupBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The arguments are the sub-item options, the current picks, a confirm callback taking the new
     * picks, and a cancel callback.
     */
    var onShowSubItemsSelection: ((List<Any>, List<Any>, (List<Any>) -> Unit, () -> Unit) -> Unit)? = null

    var singleSelection: Boolean = false
        set(value) {
            field = value
            refreshChips()
        }
    var selectionTitle: String? = null
        set(value) {
            field = value
            refreshChips()
        }

    init {
        val customStyle = context.obtainStyledAttributes(attrs, StyleableIds.SelectionFilterList, 0, 0)

        // Each of these setters already rebuilds the chips.
        selectionTitle = customStyle.getString(StyleableIds.SelectionFilterList_selectionFilter_title)
        singleSelection = customStyle.getBoolean(StyleableIds.SelectionFilterList_selectionFilter_singleSelection, false)

        customStyle.recycle()

        refreshChips()
    }

    private fun isValidIndex(index: Int): Boolean {
        // True only for indices that carry sub-items, while higher indices are plain chips.
        return index >= 0 && index < subItems.size
    }

    private fun itemForChipId(checkedItemId: Int): Any? {
        return selectionItems?.getOrNull(chipIds.indexOf(checkedItemId))
    }

    /**
     * With three picks under "Wine" the label is "Wine (3)", and with one pick or none it is just
     * "Wine".
     */
    private fun formatLabel(index: Int, item: Any): String {
        return if (isValidIndex(index)) {
            val size = subItemSelected.getOrNull(index)?.size ?: 0
            if (size > 1) "$item ($size)" else item.toString()
        } else item.toString()
    }

    private fun setChipChecked(id: Int, isChecked: Boolean) {
        // The id must belong to a current chip, otherwise the non-null assertion throws.
        val view: View = binding.chipGroup.findViewById<View>(id)!!
        (view as CompoundButton).setCheckedSilently(isChecked)
    }

    /**
     * Detaching the listener keeps programmatic changes from reaching onCheckedChanged, which
     * would reopen the picker.
     */
    private fun CompoundButton.setCheckedSilently(isChecked: Boolean) {
        setOnCheckedChangeListener(null)
        this.isChecked = isChecked
        setOnCheckedChangeListener(this@SelectionFilterList)
    }

    private fun refreshChips() {
        binding.apply {
            titleText.text = selectionTitle
            chipGroup.removeAllViews()
            chipGroup.isSingleSelection = singleSelection

            chipIds.clear()
            selectionItems?.forEachIndexed { index, item ->
                val chip = FilterItem(context).apply {
                    val newId = ViewCompat.generateViewId()
                    chipIds.add(newId)
                    id = newId
                    text = formatLabel(index, item)
                    setOnCheckedChangeListener(this@SelectionFilterList)
                }
                chipGroup.addView(chip)
            }

            refreshDefaults()
        }
    }

    private fun refreshDefaults() {
        binding.chipGroup.clearCheck()

        selectionItems?.forEachIndexed { index, _ ->
            val areSelected = selectedSubItems.getOrNull(index)?.isNotEmpty() ?: false
            // Only sub-item chips with a non-empty pick are checked, and with single selection the
            // first such chip wins.
            if (isValidIndex(index) && areSelected && index < chipIds.size) {
                setChipChecked(chipIds[index], true)
                if (singleSelection) return
            }
        }
    }

    fun getSelectedItem(): Any? {
        val checkedChipId = binding.chipGroup.checkedChipId
        return if (checkedChipId == View.NO_ID) {
            null
        } else {
            return itemForChipId(checkedChipId)
        }
    }

    fun getSelectedItems(): List<Any> {
        return binding.chipGroup.checkedChipIds.mapNotNull { checkedId ->
            val index = chipIds.indexOf(checkedId)
            // A checked sub-item chip counts only when it has picks, while plain chips count
            // whenever they are checked.
            itemForChipId(checkedId)?.takeIf { !isValidIndex(index) || subItemSelected.getOrNull(index)?.isNotEmpty() == true }
        }
    }

    fun selectWhere(isItemSelected: (Any) -> Boolean) {
        chipIds.forEach { setChipChecked(it, false) }

        selectionItems?.forEachIndexed { index, item ->
            val selected = isItemSelected(item)
            // The predicate drives plain chips only, so sub-item chips stay unchecked, and single
            // selection stops at the first match.
            if (!isValidIndex(index) && selected && index < chipIds.size) {
                setChipChecked(chipIds[index], true)
                if (singleSelection) return
            }
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {

        buttonView ?: return
        val itemId = buttonView.id
        // Plain chips return here and keep the toggle the chip group already applied.
        val index = chipIds.indexOf(itemId).takeIf { isValidIndex(it) } ?: return

        // Revert the default behavior
        setChipChecked(itemId, false)

        val item = subItems.getOrNull(index) ?: return
        val alreadySelected = subItemSelected.getOrNull(index) ?: emptyList()

        onShowSubItemsSelection?.invoke(item, alreadySelected, {
            // The inner list is refilled in place, so the reference held by subItemSelected stays
            // the same.
            selectedSubItems.getOrNull(index)?.clear()
            selectedSubItems.getOrNull(index)?.addAll(it)

            setChipChecked(itemId, it.isNotEmpty())

            selectionItems?.get(index)?.let {
                buttonView.text = formatLabel(index, it)
            }

        }, {
            // Cancel restores the checked state from the picks held before the tap.
            setChipChecked(itemId, alreadySelected.isNotEmpty())

            selectionItems?.get(index)?.let {
                buttonView.text = formatLabel(index, it)
            }
        })
    }

}

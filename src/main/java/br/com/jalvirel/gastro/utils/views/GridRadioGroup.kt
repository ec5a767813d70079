/*
 * Makes radio buttons placed in table rows act as one group. Each added row registers its
 * RadioButton children for clicks and in a map by id. A click or setCheckedRadioButton unchecks
 * the previous button before checking the new one.
 */
package br.com.jalvirel.gastro.utils.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TableLayout
import android.widget.TableRow
import java.util.TreeMap

/**
 * A group of radio buttons arranged inside a table.
 */
class GridRadioGroup @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TableLayout(context, attrs), View.OnClickListener {

    /**
     * The single checked button, which stays null until a click or a successful
     * setCheckedRadioButton.
     */
    private var checkedButton: RadioButton? = null
    /**
     * Buttons that share an id overwrite each other here, so the last one registered is kept.
     */
    private val buttonsById = TreeMap<Int, RadioButton>()

    override fun addView(child: View?, params: ViewGroup.LayoutParams?) {
        super.addView(child, params)
        // Children must be TableRow; any other view makes this cast throw. Only buttons already in
        // the row at this moment are registered.
        setChildrenOnClickListener(child as TableRow)
    }

    override fun addView(child: View?, width: Int, height: Int) {
        super.addView(child, width, height)
        setChildrenOnClickListener(child as TableRow)
    }

    fun getCheckedRadioButtonId() = this.checkedButton?.id

    override fun onClick(v: View?) {
        val checked = v as RadioButton
        this.checkedButton?.let {
            it.isChecked = false
        }
        checked.isChecked = true
        this.checkedButton = checked
    }

    /**
     * An id not registered from a row leaves the current selection unchanged.
     */
    fun setCheckedRadioButton(id: Int) {
        val radioButton = this.buttonsById[id]
        if (radioButton != null) {
            this.checkedButton?.isChecked = false
            radioButton.isChecked = true
            this.checkedButton = radioButton
        }

    }

    private fun setChildrenOnClickListener(row: TableRow) {
        (0 until row.childCount)
            .map { row.getChildAt(it) }
            .forEach {
                if (it is RadioButton) {
                    it.setOnClickListener(this)
                    this.buttonsById[it.id] = it
                }
            }
    }
}

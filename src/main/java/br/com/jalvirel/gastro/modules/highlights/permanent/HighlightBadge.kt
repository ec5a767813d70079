package br.com.jalvirel.gastro.modules.highlights.permanent

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.chip.Chip

/**
 * One permanent highlight in HighlightBadgeList: a chip showing the highlight's title. BadgeAdapter
 * makes it checkable when the highlight filters the list.
 */
class HighlightBadge @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : Chip(context, attrs) {

    var title: String
        get() = text.toString()
        set(value) {
            text = value
        }
}

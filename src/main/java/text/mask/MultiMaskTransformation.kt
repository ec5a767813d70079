/*
 * Chooses among several input masks by text length. Masks are sorted by ascending priority, the
 * first one whose digit capacity fits the input formats it, and the highest-priority mask is the
 * fallback.
 */
package text.mask

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

internal open class MultiMaskTransformation(
    masks: Array<InputMask>
) : VisualTransformation {

    private val transformations: List<MaskedTextTransformation> = masks.sortedWith(PriorityComparator())
        .map { mask -> MaskedTextTransformation(mask) }
    /**
     * The highest priority caps the input, which with default priorities is the largest digit
     * count. An empty array makes maxOf throw.
     */
    private val maxLength: Int = masks.maxOf { mask -> mask.priority() }

    override fun filter(text: AnnotatedString): TransformedText {
        val givenText = if (text.text.length > maxLength) {
            text.text.substring(0 until maxLength)
        } else {
            text.text
        }

        // Example: with ####-#### (8) and #####-#### (9), a 9-char input skips the first mask and
        // uses the second. The untruncated text is passed on, and the chosen mask truncates it
        // itself.
        return transformations.find { transformation ->
            transformation.mask.maxLength() >= givenText.length
        }?.filter(text) ?: transformations.last().filter(text)
    }

    class PriorityComparator : Comparator<InputMask> {

        override fun compare(o1: InputMask, o2: InputMask): Int {
            return compareValues(o1.priority(), o2.priority())
        }
    }

}

package textviews

import android.text.util.Linkify
import android.widget.TextView

/**
 * Turns the parts of the text matched by [linkifyMask] (Linkify flags: 1 = web addresses) into
 * clickable links.
 */
fun TextView.applyFormatting(linkifyMask: Int) {
    Linkify.addLinks(this, linkifyMask)
}

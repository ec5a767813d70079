/*
 * Adds horizontal gaps between RecyclerView items: every item except the last gets space on its
 * right. The first item's left and the last item's right take their own start and end offsets when
 * those are non-zero.
 */
package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpaceItemDecoration(
    private val space: Int,
    private val startSpace: Int,
    private val endSpace: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (parent.adapter == null) return
        val childPosition = parent.getChildAdapterPosition(view)
        if (childPosition != parent.adapter!!.itemCount - 1) {
            outRect.right = space
        }

        if (parent.getChildAdapterPosition(view) == 0 && startSpace != 0) {
            outRect.left = startSpace
        }

        // For the last item, endSpace sets the right offset; with endSpace 0 this method gives the
        // last item no right offset.
        if (parent.getChildAdapterPosition(view) == parent.adapter!!.itemCount - 1 && endSpace != 0) {
            outRect.right = endSpace
        }
    }
}

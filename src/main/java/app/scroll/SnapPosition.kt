package app.scroll

/**
 * Defines the location in the view port where a list item is snapped to.
 */
interface SnapPosition {

    /**
     * Returns the offset in pixels for where the list item should be snapped to.
     *
     * @param layoutSize the size of the list viewport.
     * @param beforeContentPadding the beforeContentPadding of the list.
     * @param afterContentPadding the afterContentPadding of the list.
     * @param itemIndex the index of the item.
     * @param itemSize the mainAxis size of the item.
     * @param itemCount the number of items.
     *
     * @return the offset in pixels.
     */
    fun calculateSnapOffset(
        layoutSize: Int,
        itemSize: Int,
        beforeContentPadding: Int,
        afterContentPadding: Int,
        itemIndex: Int,
        itemCount: Int
    ): Int


    /**
     * Snaps the target item to the start of the layout space; the offset is always 0.
     */
    object SnapPositionStart : SnapPosition {
        /**
         * Ignores every input, so padding, item size and index never shift the snap point.
         */
        override fun calculateSnapOffset(
            layoutSize: Int,
            itemSize: Int,
            beforeContentPadding: Int,
            afterContentPadding: Int,
            itemIndex: Int,
            itemCount: Int
        ): Int {
            // Zero lines the item's leading edge up with the layout start.
            return 0
        }

        /**
         * Gives a readable name in string output; snapping never uses it.
         */
        override fun toString(): String {
            return "Start"
        }
    }
}

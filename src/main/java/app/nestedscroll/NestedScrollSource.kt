/*
 * Int-backed tags for scroll sources. Several names share one value, and equality compares only
 * that number.
 */
package app.nestedscroll

import kotlin.jvm.JvmInline

@JvmInline
value class NestedScrollSource internal constructor(private val value: Int) {
    companion object {
        val Drag =
            NestedScrollSource(1)

        val Fling =
            NestedScrollSource(2)

        /**
         * This is 1, so PreScroll == Drag. It is declared after Drag so that Drag is initialized
         * before its value is read.
         */
        val PreScroll =
            NestedScrollSource(Drag.value)

        val PreFling =
            NestedScrollSource(Fling.value)

        val PostFling =
            NestedScrollSource(3)

        /**
         * This resolves to 1 through PreScroll. PostFling's 3 is the only value that no other name
         * shares.
         */
        val PostScroll =
            NestedScrollSource(PreScroll.value)
    }
}

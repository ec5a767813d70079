/*
 * Top-level factory, exposed to Java as NestedScrollNodeFactory, that wraps a connection and
 * dispatcher in a NestedScrollNode returned as f_2.
 */
@file:JvmName("NestedScrollNodeFactory")

package app.nestedscroll

import G0.f_2
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.input.nestedscroll.NestedScrollNode

fun createNestedScrollNode(
    connection: NestedScrollConnection,
    dispatcher: NestedScrollDispatcher
): f_2 {
    return NestedScrollNode(connection, dispatcher)
}

/*
 * Picks a main-axis value from a g_2 by orientation: the Vertical case uses one accessor and
 * Horizontal uses the other.
 */
@file:JvmName("ScrollAxisUtils")

package app.scroll

import D.g_2
import a1.p_2
import a1.t_2
import androidx.compose.foundation.gestures.Orientation

fun g_2.mainAxisLength(orientation: Orientation): Int =
    if (orientation == Orientation.Vertical) p_2.k(n()) else p_2.j(n())

fun g_2.mainAxisPosition(orientation: Orientation): Int =
    if (orientation == Orientation.Vertical) t_2.f(a()) else t_2.g(a())

@file:JvmName("SolneRo")

package app.solnero

import android.view.View
import androidx.core.view.ancestors

/*
 * Helpers to find views tagged as pooling containers in the view hierarchy and to keep
 * listeners registered on a view.
 */

private val solneRoListenerTagKey =
    SolneRoTagIds.listenerHolderTag
private val isSolneRoTagKey =
    SolneRoTagIds.isSolneRoTag

/** Returns whether this view is tagged as a pooling container. */
fun View.isSolneRo(): Boolean {
    val tags = getTag(isSolneRoTagKey) as? Boolean
    // A missing or non-Boolean tag counts as not a pooling container.
    return tags == true
}

/** Registers a [listener] on this view. */
fun View.addSolneRoListener(listener: SolneRoListener) {
    getSolneRoListenerHolder().addListener(listener)
}

/** Removes a previously registered [listener] from this view. */
fun View.removeSolneRoListener(listener: SolneRoListener) {
    // Even a remove creates and attaches an empty holder if the view had none.
    getSolneRoListenerHolder().removeListener(listener)
}

/**
 * Returns whether any ancestor of this view is a pooling container.
 */
fun View.isWithinSolneRo(): Boolean {
    // Only ancestors are checked; this view's own tag is ignored.
    val parents = ancestors
    for (parent in parents) {
        // Ancestors can be parents that are not Views; those are skipped.
        if (parent is View && parent.isSolneRo()) {
            return true
        }
    }
    return false
}

/**
 * Created and tagged on first access, so later adds and removes share one list.
 */
private fun View.getSolneRoListenerHolder(): SolneRoListenerHolder {
    return getTag(solneRoListenerTagKey)
        as SolneRoListenerHolder?
        ?: SolneRoListenerHolder().also { holder ->
            setTag(solneRoListenerTagKey, holder)
        }
}

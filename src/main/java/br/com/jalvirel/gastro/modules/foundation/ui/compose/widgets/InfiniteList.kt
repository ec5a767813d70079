/*
 * Calls a load-more callback when a lazy grid or list scrolls near its end. A near-end flag is
 * derived from the layout info and fed into a LaunchedEffect keyed on that flag and `enabled`. The
 * grid and list versions differ only in state type and default threshold (6 versus 3).
 */
package br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember

@Composable
fun InfiniteGrid(enabled: Boolean, lazyGridState: LazyGridState, threshold: Int = 6, onLoadMore: () -> Unit) {
    // True once the last visible item is within `threshold` items of the end.
    val shouldPaginate = remember {
        derivedStateOf {
            val layoutInfo = lazyGridState.layoutInfo
            val lastVisibleItem = layoutInfo.visibleItemsInfo.lastOrNull()
            // Example: with 20 items and threshold 6, this turns true at visible index 15. With no
            // items, -1 still exceeds -threshold.
            return@derivedStateOf (lastVisibleItem?.index ?: -1) > (layoutInfo.totalItemsCount - threshold)
        }
    }

    // Because the effect is keyed on the flag, onLoadMore runs again only when the flag or enabled
    // changes, not on every scroll frame.
    LaunchedEffect(enabled, shouldPaginate.value) {
        if (enabled && shouldPaginate.value) {
            onLoadMore()
        }
    }
}

@Composable
fun InfiniteList(enabled: Boolean, lazyListState: LazyListState, threshold: Int = 3, onLoadMore: () -> Unit) {
    // True once the last visible item is within `threshold` items of the end.
    val shouldPaginate = remember {
        derivedStateOf {
            val layoutInfo = lazyListState.layoutInfo
            val lastVisibleItem = layoutInfo.visibleItemsInfo.lastOrNull()
            return@derivedStateOf (lastVisibleItem?.index ?: -1) > (layoutInfo.totalItemsCount - threshold)
        }
    }

    LaunchedEffect(enabled, shouldPaginate.value) {
        if (enabled && shouldPaginate.value) {
            onLoadMore()
        }
    }
}

/*
 * Pairs a product bar's state with the nested-scroll connection that drives it.
 */
package br.com.jalvirel.gastro.modules.product.ui

import androidx.compose.ui.input.nestedscroll.NestedScrollConnection

interface ProductBarBehavior {

    val state: ProductBarState
    val nestedScrollConnection: NestedScrollConnection

}

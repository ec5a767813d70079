/*
 * Holds reusable composable lambdas for the company listing: a centered loading row for a lazy
 * list, and two previews that build the same two sample companies and pass them to CompaniesList.
 * The previews differ only in isSelected and in the highlight's second color. The first sample
 * fills in highlight, delivery, minimum order and arrival time, while the second sets categories
 * and leaves those out, so both a full and a sparse card appear. Each lambda is created once at
 * file level and reused wherever it is referenced.
 */
package br.com.jalvirel.gastro.modules.company.ui.listing

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import app.company.ui.UiCompany
import app.company.ui.UiDelivery
import app.company.ui.UiHighlight

import app.util2.formatCurrency

import br.com.jalvirel.gastro.modules.company.ui.HighlightType
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.CircularProgressIndicator

/**
 * The LazyItemScope receiver is not used; the row spans the full width with 16 dp padding and
 * centers a 32 dp spinner, so it can be added as a loading item in a lazy list.
 */
internal val loadingItem = composableLambdaInstance(53191720, false) @Composable { it: LazyItemScope ->
    Box(modifier = Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(
            modifier = Modifier.size(32.dp)
        )
    }
} as @Composable LazyItemScope.() -> Unit

internal val companiesListPreview = composableLambdaInstance(-832099757, false) @Composable {
    // Both colors are black here, while the selected preview uses blue for the second one; that is
    // the only data difference between the two previews.
    val highlight =
        UiHighlight(HighlightType.Coupon2,
            "2 cupons disponíveis",
            Color.Black, Color.Black)

    // Amounts go through formatCurrency, so the shown text follows that helper's formatting rather
    // than a fixed literal.
    val items = listOf(
        UiCompany(
            id = "abc",
            name = "Loja Central Express",
            rating = "3,2",
            timeToArrive = "45 min",
            minimumOrderAmount = "Mínimo ${10.0.formatCurrency()}",
            isOpened = true,
            isPartner = true,
            highlight = highlight,
            delivery = UiDelivery(
                distance = "2,3 km",
                timeToArrive = "30 min",
                shippingFee = 2.0.formatCurrency(),
                isFree = false
            ),
            tags = listOf("a", "b", "c", "d"),
        ),
        UiCompany(
            id = "abcdef",
            name = "Casa do Lanche",
            categories = listOf("Restaurante"),
            rating = "5",
            isOpened = true,
            isPartner = false,
            tags = listOf("a", "b", "c"),
        ),
    )

    // isSelected false renders the list in its unselected state with the shared sample data.
    CompaniesList(items = items, isSelected = false)
} as @Composable () -> Unit

/**
 * Same two companies as the unselected preview, so any visual difference comes from isSelected and
 * the highlight color.
 */
internal val companiesListSelectedPreview = composableLambdaInstance(-1946560717, false) @Composable {
    val highlight =
        UiHighlight(HighlightType.Coupon2,
            "2 cupons disponíveis",
            Color.Black, Color.Blue)

    val items = listOf(
        UiCompany(
            id = "abc",
            name = "Loja Central Express",
            rating = "3,2",
            timeToArrive = "45 min",
            minimumOrderAmount = "Mínimo ${10.0.formatCurrency()}",
            isOpened = true,
            isPartner = true,
            highlight = highlight,
            delivery = UiDelivery(
                distance = "2,3 km",
                timeToArrive = "30 min",
                shippingFee = 2.0.formatCurrency(),
                isFree = false
            ),
            tags = listOf("a", "b", "c", "d"),
        ),
        UiCompany(
            id = "abcdef",
            name = "Casa do Lanche",
            categories = listOf("Restaurante"),
            rating = "5",
            isOpened = true,
            isPartner = false,
            tags = listOf("a", "b", "c"),
        ),
    )

    // isSelected true shows the selected state for comparison with the preview above.
    CompaniesList(items = items, isSelected = true)
} as @Composable () -> Unit

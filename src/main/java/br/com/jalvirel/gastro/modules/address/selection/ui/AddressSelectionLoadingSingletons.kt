/*
 * Holds the loading placeholder for the address selection screen as Composable lambdas stored once
 * in a companion object, so each caller reuses the same lambda instance. shimmerContent takes the
 * Brush supplied by its caller and draws a fixed skeleton through ShimmerColumn.
 * addressSelectionLoadingPreview renders AddressSelectionLoading at full size for previews.
 */
package br.com.jalvirel.gastro.modules.address.selection.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp

import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.ShimmerColumn
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.SpacingSize

internal class AddressSelectionLoadingSingletons {

    companion object {

        /**
         * The Brush is a parameter rather than built here, so whoever calls this lambda decides
         * the shimmer's look.
         */
        val shimmerContent = @Composable { brush: Brush ->
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Twelve entries alternate a VerticalSpace gap with a
                // HorizontalFractionSpacing(66.dp), giving six of the latter; the gap before the
                // second is 24.dp and every other gap is 8.dp.
                ShimmerColumn(
                    modifier = Modifier.fillMaxWidth(),
                    brush = brush,
                    items = listOf(
                        SpacingSize.VerticalSpace(8.dp),
                        SpacingSize.HorizontalFractionSpacing(66.dp),
                        SpacingSize.VerticalSpace(24.dp),
                        SpacingSize.HorizontalFractionSpacing(66.dp),
                        SpacingSize.VerticalSpace(8.dp),
                        SpacingSize.HorizontalFractionSpacing(66.dp),
                        SpacingSize.VerticalSpace(8.dp),
                        SpacingSize.HorizontalFractionSpacing(66.dp),
                        SpacingSize.VerticalSpace(8.dp),
                        SpacingSize.HorizontalFractionSpacing(66.dp),
                        SpacingSize.VerticalSpace(8.dp),
                        SpacingSize.HorizontalFractionSpacing(66.dp),
                    ),
                )
            }
        }

        val addressSelectionLoadingPreview = @Composable {
            AddressSelectionLoading(modifier = Modifier.fillMaxSize())
        }
    }
}

/*
 * Draws a centered 32dp progress indicator as one row of a lazy list. The LazyItemScope receiver
 * means it can only be called from inside a lazy list's item content.
 */
package br.com.jalvirel.gastro.modules.coupon.listing.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.CircularProgressIndicator

@Composable
internal fun LazyItemScope.CouponListingLoadingItem() {
    // Full width with center alignment keeps the spinner mid-row, and 16dp of padding on each side
    // makes the row 16 + 32 + 16 = 64dp tall.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(32.dp),
        )
    }
}

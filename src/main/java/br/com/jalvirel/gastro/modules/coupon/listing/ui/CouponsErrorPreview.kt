/*
 * Previews the coupons error composable stretched over the whole preview canvas, so it can be
 * inspected in Android Studio.
 */
package br.com.jalvirel.gastro.modules.coupon.listing.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
internal fun CouponsErrorPreview() {
    CouponsError(
        modifier = Modifier.fillMaxSize()
    )
}

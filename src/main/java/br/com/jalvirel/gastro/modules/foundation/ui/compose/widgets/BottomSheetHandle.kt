package br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.DMTheme

/**
 * The grab handle drawn at the top of a bottom sheet: a 56 by 4 dp rounded bar.
 */
@Composable
fun BottomSheetHandle(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .padding(vertical = 7.dp)
            .width(56.dp)
            .height(4.dp)
            .background(color = DMTheme.colors.neutral, shape = CircleShape)
    )
}

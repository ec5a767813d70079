package br.com.jalvirel.gastro.modules.orders

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier

// By default the local delegates to whatever banner is currently assigned below.
val LocalBriveVelBanner = staticCompositionLocalOf<@Composable (Modifier, (Uri) -> Unit) -> Unit> {
    { modifier, onClick -> bannerComposable(modifier, onClick) }
}

// Replaceable banner content; renders nothing until another implementation is assigned.
var bannerComposable: @Composable (Modifier, (Uri) -> Unit) -> Unit = { _, _ -> }

// CoreActivity assigns the orders banner through this; its JVM name differs from the var's setter.
@JvmName("assignBannerComposable")
fun setBannerComposable(content: @Composable (Modifier, (Uri) -> Unit) -> Unit) {
    bannerComposable = content
}

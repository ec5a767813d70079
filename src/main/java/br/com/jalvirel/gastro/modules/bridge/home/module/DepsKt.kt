package br.com.jalvirel.gastro.modules.bridge.home.module

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Modifier

/**
 * Global and reassignable; it draws nothing by default, and the local's default reads it on each
 * call.
 */
var bannerContent: @Composable (
    modifier: Modifier,
    onCodUrlLinkClick: (uri: Uri) -> Unit,
) -> Unit = { _, _ -> }

// Kotlin callers set the global through this call form; the JVM name keeps clear of the property's setter.
@JvmName("setBannerContentLambda")
fun setBannerContent(content: @Composable (modifier: Modifier, onCodUrlLinkClick: (uri: Uri) -> Unit) -> Unit) {
    bannerContent = content
}

// Delegates to the current value of bannerContent at composition time.
val LocalBriveVelBanner = compositionLocalOf<@Composable (
    modifier: Modifier,
    onCodUrlLinkClick: (uri: Uri) -> Unit,
) -> Unit> { { modifier, onClick -> bannerContent(modifier, onClick) } }

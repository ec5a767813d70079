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

// Delegates to the current value of bannerContent at composition time.
val LocalBriveVelBanner = compositionLocalOf<@Composable (
    modifier: Modifier,
    onCodUrlLinkClick: (uri: Uri) -> Unit,
) -> Unit> { { modifier, onClick -> bannerContent(modifier, onClick) } }

package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import br.com.jalvirel.gastro.modules.foundation.ui.compose.theme.localColors
import br.com.jalvirel.gastro.modules.foundation.ui.compose.theme.localShapes
import br.com.jalvirel.gastro.modules.foundation.ui.compose.theme.localTypography

/**
 * Each getter reads the nearest value provided above the caller, so it can only be called during
 * composition.
 */
object DMTheme {

  /**
   * Changing the provided colors recomposes every reader.
   */
  val colors: AppColors
    @Composable
    @ReadOnlyComposable
    get() = localColors.current

  val shapes: DMShapes
    @Composable
    @ReadOnlyComposable
    get() = localShapes.current

  val typography: DMTypography
    @Composable
    @ReadOnlyComposable
    get() = localTypography.current
}

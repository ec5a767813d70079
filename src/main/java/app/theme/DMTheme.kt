/*
 * Gives one access point to the current theme. Each getter reads a composition local, so values
 * come from the nearest provider above the caller.
 */
package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import br.com.jalvirel.gastro.modules.foundation.ui.compose.theme.LocalColors
import br.com.jalvirel.gastro.modules.foundation.ui.compose.theme.LocalShapes
import br.com.jalvirel.gastro.modules.foundation.ui.compose.theme.LocalTypography

object DMTheme {

  /**
   * These getters work only from composable code, and ReadOnlyComposable marks each one as a read
   * that emits nothing into the composition.
   */
  val colors: AppColors
    @Composable
    @ReadOnlyComposable
    get() = LocalColors.current

  val shapes: DMShapes
    @Composable
    @ReadOnlyComposable
    get() = LocalShapes.current

  val typography: DMTypography
    @Composable
    @ReadOnlyComposable
    get() = LocalTypography.current
}

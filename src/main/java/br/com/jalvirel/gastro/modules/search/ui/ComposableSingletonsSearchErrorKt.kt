/*
 * Holds two fixed composable lambdas for the search error view: row content that shows the error
 * button label upper-cased in the theme button style, and a SearchError that fills all available
 * space.
 */
package br.com.jalvirel.gastro.modules.search.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.resources.ContentStyle
import app.theme.DMTheme
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import java.util.Locale

public object ComposableSingletonsSearchErrorKt {
  /**
   * Upper-casing with Locale.ROOT keeps the label the same whatever the device locale, so a
   * Turkish locale does not map i to a dotted capital İ.
   */
  @get:JvmName(name = "getLambda-1")
  public val `lambda-1`: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(ContentStyle.errorButtonLabel).uppercase(
          locale = Locale.ROOT
        ),
      style = DMTheme.typography.button
    )
  }

  @JvmField
  public val `lambda-2`: @Composable () -> Unit = {
    SearchError(modifier = Modifier.fillMaxSize())
  }
}

/*
 * Holds two fixed composable lambdas for a search bar: one draws the filled back arrow tinted with
 * the theme icon color and labelled from the themeDefault string, the other draws the search bar
 * icon from a painter resource.
 */
package br.com.jalvirel.gastro.modules.search.ui

import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.Icons
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.resources.IconResources
import app.ids.ThemeIds
import app.theme.DMTheme
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Icon

public object ComposableSingletonsSearchBarKt {
  /**
   * The getter is pinned to the JVM name getLambda-1, so Java callers see that name instead of one
   * derived from the backticked property.
   */
  @get:JvmName(name = "getLambda-1")
  public val `lambda-1`: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Filled.ArrowBack,
      contentDescription = stringResource(ThemeIds.themeDefault),
      color = DMTheme.colors.icon
    )
  }

  @get:JvmName(name = "getLambda-2")
  public val `lambda-2`: @Composable () -> Unit = {
    Icon(painter = painterResource(IconResources.searchBarIcon))
  }
}

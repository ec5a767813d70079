package resources

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * The string resource [id] formatted with [formatArgs], read in composition.
 */
@Composable
fun localizedString(@StringRes id: Int, vararg formatArgs: Any): String = stringResource(id, *formatArgs)

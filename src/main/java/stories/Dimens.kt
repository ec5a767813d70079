package stories

import androidx.compose.ui.unit.dp

/**
 * Sizes of the stories bar.
 */
object Dimens {
    val storyHeight = 4.dp
}

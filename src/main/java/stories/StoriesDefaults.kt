package stories

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/**
 * Default spacing of the retrospective's top bar and stories bar.
 */
object StoriesDefaults {
    fun contentPadding(): PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 16.dp)
}

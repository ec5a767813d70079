/*
 * Supplies the list of line configurations for a given line index.
 */
package listing.lazygrid

import androidx.compose.foundation.lazy.layout.j_2

internal fun interface LineConfigProvider {
  fun getLineConfigs(lineIndex: Int): List<j_2.b_2>
}

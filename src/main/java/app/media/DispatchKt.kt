/*
 * Launches a unit-input result launcher with optional activity options, which default to none.
 */
package app.media

import androidx.core.app.ActivityOptionsCompat

fun ActivityResultLauncher<Unit>.dispatchWithOptions(options: ActivityOptionsCompat? = null) = launch(
    input = Unit,
    options = options
)

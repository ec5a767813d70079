package app.fonts

import android.content.Context
import android.os.Build

/**
 * Provides the system's font weight adjustment settings.
 */
internal object FontWeightAdjustmentProvider {
    /**
     * Returns the system font weight adjustment on API 31 and above, or 0 on older versions.
     *
     * @param context The context to get the resources.
     * @return The font weight adjustment value, or 0 if not available.
     */
    fun getFontWeightAdjustment(context: Context): Int =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            // Configuration.fontWeightAdjustment exists only from API 31, so older versions report
            // no adjustment.
            0
        } else {
            // Reached only at S or above, as @RequiresApi demands.
            ConfigFontWeightProvider.readFontWeightAdjustment(context)
        }
}

package app.fonts

import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * Reads the font weight adjustment value from the system's resource configuration.
 */
internal object ConfigFontWeightProvider {
    /**
     * Reads the font weight adjustment value from the system's resource configuration.
     *
     * @param context The context to get the resources.
     * @return The font weight adjustment value.
     */
    @RequiresApi(Build.VERSION_CODES.S)
    fun readFontWeightAdjustment(context: Context): Int =
        context.resources.configuration
            .fontWeightAdjustment
}

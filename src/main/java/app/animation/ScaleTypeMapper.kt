package app.animation

import android.widget.ImageView

/** Reads the scale named in the splash animation's remote config. */
object ScaleTypeMapper {
    /**
     * Matches an ImageView.ScaleType by name, ignoring case and underscores ("centerCrop" and
     * "CENTER_CROP" are both CENTER_CROP); an absent or unknown name gives FIT_CENTER.
     */
    fun parseScaleType(name: String?): ImageView.ScaleType {
        val key = name?.replace("_", "")?.lowercase() ?: return ImageView.ScaleType.FIT_CENTER
        return ImageView.ScaleType.values().firstOrNull { it.name.replace("_", "").lowercase() == key }
            ?: ImageView.ScaleType.FIT_CENTER
    }
}

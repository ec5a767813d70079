package core.android

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.imageloader.ImageRequestDefaults
import app.imageloader.Request
import coil.size.Precision
import coil.size.ViewSizeResolver
import size.OriginalSizeResolver
import target.ViewTarget

internal val defaultOptions = ImageRequestDefaults()

/**
 * EXACT and INEXACT decide directly. AUTOMATIC infers the answer from the resolver and target.
 */
internal fun Request.allowInexactSize(): Boolean {
    return when (precision) {
        Precision.EXACT -> false
        Precision.INEXACT -> true
        Precision.AUTOMATIC -> {
            // Inexact is allowed when no size resolver was set and the fallback one is used,
            // or when the target and the size resolver share the same ImageView.
            val sizeResolver = sizeResolver
            val usesFallbackSizeResolver = defined.sizeResolver == null &&
                    sizeResolver is OriginalSizeResolver
            usesFallbackSizeResolver || (target is ViewTarget<*> &&
                    sizeResolver is ViewSizeResolver<*> &&
                    target.view is ImageView &&
                    target.view === sizeResolver.view)
        }
    }
}

internal fun Request.resolvePlaceholder(
    drawable: Drawable?,
    resId: Int?,
    error: Drawable?
): Drawable? {
    // Priority is the explicit drawable, then the resource ID, then the error drawable.
    return when {
        drawable != null -> drawable
        // A resource ID of 0 means no placeholder rather than a failed lookup.
        resId != null -> if (resId == 0) null else context.drawableOrThrow(resId)
        else -> error
    }
}

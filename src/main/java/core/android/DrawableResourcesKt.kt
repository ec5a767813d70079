/*
 * Helpers for loading drawables, finding a Lifecycle through the context chain and checking
 * permissions. loadDrawableXml finds the root tag of a drawable XML resource. Below API 24 it
 * builds vector and animated-vector roots through the compat classes. Every other case goes to
 * resourceDrawableOrThrow. A null drawable there, as in drawableOrThrow, becomes an
 * IllegalStateException.
 */
package core.android

import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.Xml.asAttributeSet
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

internal fun Context.drawableOrThrow(resId: Int): Drawable {
    return checkNotNull(AppCompatResources.getDrawable(this, resId)) {
        "Invalid resource ID: $resId"
    }
}

internal fun Resources.resourceDrawableOrThrow(resId: Int, theme: Resources.Theme?): Drawable {
    return checkNotNull(ResourcesCompat.getDrawable(this, resId, theme)) {
        "Invalid resource ID: $resId"
    }
}

internal fun Context.findLifecycle(): Lifecycle? {
    var context = this
    // Unwraps ContextWrapper layers until one is a LifecycleOwner. It returns null at the first
    // context that is neither.
    while (true) {
        when (context) {
            is LifecycleOwner -> return context.lifecycle
            is ContextWrapper -> context = context.baseContext
            else -> return null
        }
    }
}

@Throws(IOException::class, XmlPullParserException::class)
internal fun Context.loadDrawableXml(resources: Resources, resId: Int): Drawable {
    val xml = resources.getXml(resId)
    var type = xml.next()
    // Skips the prolog, whitespace and other tokens until an element opens or the document ends.
    while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
        type = xml.next()
    }

    // Reaching END_DOCUMENT means the resource has no element to inflate.
    if (type != XmlPullParser.START_TAG) {
        throw XmlPullParserException("No start tag found.")
    }

    // Below API 24 the root tag decides the path. vector and animated-vector are built from the
    // already positioned parser with this context's theme. Any other tag falls through.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
        when (xml.name) {
            "vector" -> return VectorDrawableCompat.createFromXmlInner(resources, xml, asAttributeSet(xml), theme)
            "animated-vector" -> return AnimatedVectorDrawableCompat.createFromXmlInner(
                this,
                resources,
                xml,
                asAttributeSet(xml),
                theme
            )
        }
    }

    // Other tags, and every tag from API 24 on, are loaded by resource ID with this context's
    // theme.
    return resources.resourceDrawableOrThrow(resId, theme)
}

internal fun Context.hasPermission(permission: String): Boolean {
    return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
}

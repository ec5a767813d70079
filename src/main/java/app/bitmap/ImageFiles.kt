/*
 * Reports whether a nullable file exists and holds an image that BitmapFactory can decode.
 */
package app.bitmap

import android.graphics.BitmapFactory
import java.io.File

fun File?.isImageFile(): Boolean {
    if (this == null || !exists()) {
        return false
    }
    return BitmapFactory.Options().let {
        it.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, it)
        // A bounds-only decode loads no pixels, and a failed decode leaves width and height at -1.
        it.outWidth != -1 && it.outHeight != -1
    }
}

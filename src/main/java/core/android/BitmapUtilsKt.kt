/*
 * Bitmap memory and config helpers. The byte size falls back to width × height × bytes per pixel
 * when the platform call throws. Null or hardware configs become ARGB_8888 wherever a software
 * config is needed.
 */
package core.android

import android.graphics.Bitmap
import android.graphics.Bitmap.Config.ALPHA_8
import android.graphics.Bitmap.Config.ARGB_4444
import android.graphics.Bitmap.Config.ARGB_8888
import android.graphics.Bitmap.Config.HARDWARE
import android.graphics.Bitmap.Config.RGBA_F16
import android.graphics.Bitmap.Config.RGB_565
import android.os.Build

internal val Bitmap.allocationByteCountCompat: Int
    get() {
        // Fails fast with IllegalStateException for a recycled bitmap, before any size is read.
        check(!isRecycled) {
            "Cannot obtain size for recycled bitmap: $this [$width x $height] + $config"
        }

        return try {
            allocationByteCount
        } catch (_: Exception) {
            // For example, a 100×50 RGB_565 bitmap gives 100 * 50 * 2 = 10000 bytes.
            width * height * config.bytesPerPixel
        }
    }

internal val Bitmap.Config.bytesPerPixel: Int
    get() = when {
        this == ALPHA_8 -> 1
        this == RGB_565 || this == ARGB_4444 -> 2
        // The SDK check guards the reference to RGBA_F16 on older platforms. HARDWARE and any
        // other config count as 4 bytes.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && this == RGBA_F16 -> 8
        else -> 4
    }

internal val Bitmap.safeConfig get() = config ?: ARGB_8888

internal fun Bitmap.Config.isHardware() =
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && this == HARDWARE

internal fun Bitmap.Config?.toSoftwareConfig() =
    if (this == null || isHardware()) Bitmap.Config.ARGB_8888 else this

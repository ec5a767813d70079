/*
 * Builds DownloadedBitmap values: status-only results carry no bitmap and -1 as their time, while
 * successful ones carry the bitmap, its time and optional bytes.
 */
package analytics.batch

import android.graphics.Bitmap
import com.clevertap.android.sdk.network.DownloadedBitmap

object DownloadedBitmapFactory {

    fun createWithStatus(status: DownloadedBitmap.Status) = DownloadedBitmap(null, status, -1L)

    fun create(bitmap: Bitmap, downloadTime: Long, data: ByteArray? = null) =
        DownloadedBitmap(bitmap, DownloadedBitmap.Status.SUCCESS, downloadTime, data)
}

/*
 * Implements the bitmap downloader by building a request from the url alone and handing it to the
 * CleverTap HTTP bitmap loader as an in-app bitmap download.
 */
package app.bitmap

import com.clevertap.android.sdk.bitmap.HttpBitmapLoader
import com.clevertap.android.sdk.network.DownloadedBitmap
import com.clevertap.android.sdk.bitmap.BitmapDownloadRequest

class InAppBitmapDownloader : BitmapDownloader {
    override fun downloadBitmap(url: String): DownloadedBitmap {
        // Every request option besides the url keeps its default
        val request = BitmapDownloadRequest(url)
        return HttpBitmapLoader.getHttpBitmap(
            HttpBitmapLoader.HttpBitmapOperation.DOWNLOAD_INAPP_BITMAP,
            request
        )
    }
}

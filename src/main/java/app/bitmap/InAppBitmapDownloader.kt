package app.bitmap

import com.clevertap.android.sdk.bitmap.HttpBitmapLoader
import com.clevertap.android.sdk.network.DownloadedBitmap
import Ha.a_2

/**
 * Each call builds a fresh request from the url alone and tags it as an in-app download.
 */
class InAppBitmapDownloader : BitmapDownloader {
    override fun downloadBitmap(url: String): DownloadedBitmap {
        // Every request option besides the url keeps its default
        val request = a_2(url)
        return HttpBitmapLoader.a(
            HttpBitmapLoader.HttpBitmapOperation.DOWNLOAD_INAPP_BITMAP,
            request
        )
    }
}

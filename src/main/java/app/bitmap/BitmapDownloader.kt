/*
 * Abstraction for fetching a bitmap from a URL and returning the downloaded result.
 */
package app.bitmap

import com.clevertap.android.sdk.network.DownloadedBitmap

interface BitmapDownloader {
    fun downloadBitmap(url: String): DownloadedBitmap
}

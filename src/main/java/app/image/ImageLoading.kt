/*
 * Loads a URL into an ImageView through Glide, center-cropping it, optionally rounding its
 * corners, and following the memory and disk cache switches of the given ImageCacheConfiguration.
 * A null URL skips Glide and sets the placeholder resource directly.
 */
package app.image

import android.widget.ImageView
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import app.cache.ImageCacheConfiguration
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey

fun ImageView.loadImage(
    url: String?,
    @DrawableRes placeholder: Int = 0,
    @DimenRes corners: Int? = null,
    width: Int = Int.MIN_VALUE,
    height: Int = Int.MIN_VALUE,
    imageCacheConfiguration: ImageCacheConfiguration
) {
    if (url == null) {
        setImageResource(placeholder)
    } else {
        // When a corners dimension resource is given, its pixel size becomes the RoundedCorners
        // radius, applied after CenterCrop; otherwise only CenterCrop is used. Both branches then
        // get the same cache settings.
        val requestOptions =
            (corners?.let { round ->
                RequestOptions()
                    .placeholder(placeholder)
                    .transform(
                        CenterCrop(),
                        context.resources?.getDimensionPixelSize(round)?.let { RoundedCorners(it) }
                    )
            } ?: run {
                RequestOptions()
                    .placeholder(placeholder)
                    .transform(CenterCrop())
            }).skipMemoryCache(
                !imageCacheConfiguration.memoryCacheEnabled
            ).diskCacheStrategy(
                cacheStrategy(imageCacheConfiguration.diskCacheEnabled)
            )

        // Width and height default to Int.MIN_VALUE, which Glide treats as the original size.
        // Changing cacheKey changes the signature, so entries cached under the old value are
        // no longer reused.
        Glide.with(this)
            .load(url)
            .apply(requestOptions)
            .override(width, height)
            .signature(ObjectKey(ImageCacheConfiguration.cacheKey))
            .into(this)
    }
}

/**
 * With disk caching on, Glide picks the strategy itself; with it off, NONE means nothing is read
 * from or written to disk.
 */
private fun cacheStrategy(enableDiskCache: Boolean) =
    if (enableDiskCache) DiskCacheStrategy.AUTOMATIC else DiskCacheStrategy.NONE

/*
 * Turns a ResourceFont's resource id into a Typeface through ResourcesCompat, either blocking on
 * the calling thread or suspending until a callback delivers the font; the public JvmStatic entry
 * points only delegate to the private helpers.
 */
package app.fonts

import android.content.Context
import android.graphics.Typeface
import androidx.compose.ui.text.font.ResourceFont
import androidx.core.content.res.ResourcesCompat
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Handles the loading of font resources into [Typeface] objects.
 */
internal object FontLoader {
    @JvmStatic
    fun loadTypeface(
        fontFamily: ResourceFont,
        context: Context,
    ): Typeface = resolveTypeface(fontFamily, context)

    @JvmStatic
    suspend fun loadTypefaceAsync(
        fontFamily: ResourceFont,
        context: Context,
    ): Typeface = awaitTypeface(fontFamily, context)

    /**
     * The non-null assertion throws NullPointerException whenever getFont returns null.
     */
    private fun resolveTypeface(
        fontFamily: ResourceFont,
        context: Context,
    ): Typeface =
        ResourcesCompat
            .getFont(context, fontFamily.resId)!!

    /**
     * Bridges the callback API to a coroutine; the null handler makes ResourcesCompat deliver
     * callbacks on the main thread.
     */
    private suspend fun awaitTypeface(
        fontFamily: ResourceFont,
        context: Context,
    ): Typeface =
        suspendCancellableCoroutine { continuation ->
            ResourcesCompat.getFont(
                context,
                fontFamily.resId,
                object : ResourcesCompat.FontCallback() {
                    override fun onFontRetrievalFailed(reason: Int) {
                        // Cancelling with this cause ends the wait by throwing the
                        // IllegalStateException, whose message carries the reason code.
                        continuation.cancel(
                            IllegalStateException(
                                "Unable to load font $fontFamily (reason=$reason)",
                            ),
                        )
                    }

                    override fun onFontRetrieved(typeface: Typeface) {
                        continuation.resume(typeface)
                    }
                },
                null,
            )
        }
}

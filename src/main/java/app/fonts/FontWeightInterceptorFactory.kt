package app.fonts

import android.content.Context

/**
 * Creates instances of [AndroidFontResolveInterceptor].
 */
internal object FontWeightInterceptorFactory {
    /**
     * Creates a new [AndroidFontResolveInterceptor] using the system font weight adjustment.
     */
    @JvmStatic
    fun createInterceptor(context: Context): AndroidFontResolveInterceptor {
        // The adjustment is read once; a later system setting change needs a new interceptor.
        val fontWeightAdjustment = FontWeightAdjustmentProvider.getFontWeightAdjustment(context)
        return AndroidFontResolveInterceptor(fontWeightAdjustment)
    }
}

package app.fonts

import androidx.compose.ui.text.font.Font

/**
 * Loads font resources.
 */
internal interface AsyncFontLoader {
    /**
     * Loads the given [font].
     *
     * @param font The font to load.
     * @return The loaded font result.
     */
    fun load(font: Font): Any

    /**
     * Returns Any like load and loadSuspend, so callers cast the result themselves.
     */
    fun preloadAll(): Any

    /**
     * Loads the given [font] asynchronously.
     *
     * @param font The font to load.
     */
    suspend fun loadSuspend(font: Font): Any
}

package app.storage2

import app.retrospective.data.RemoteUserRetro.RemoteRetroAnimation

/**
 * Saves retrospective animations to local files and removes them again.
 */
interface ImageDiskCache {
    /** Downloads the animation and returns the saved file's absolute path. */
    suspend fun saveAnimation(animation: RemoteRetroAnimation): String

    fun clear()
}

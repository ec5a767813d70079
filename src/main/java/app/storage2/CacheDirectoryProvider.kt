package app.storage2

import java.io.File

/**
 * The directory downloaded files are kept under.
 */
interface CacheDirectoryProvider {
    val directory: File
}

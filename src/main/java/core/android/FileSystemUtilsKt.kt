/*
 * okio FileSystem helpers. createFile makes an empty file only when nothing exists at the path.
 * deleteContents empties a directory recursively but keeps the directory itself.
 */
package core.android

import java.io.FileNotFoundException
import java.io.IOException
import okio.FileSystem
import okio.Path

@Throws(IOException::class)
internal fun FileSystem.createFile(file: Path) {
    if (exists(file).not()) {
        // Opening a sink creates the file, and closing it at once leaves it empty.
        sink(file).closeQuietly()
    }
}

// Deletes everything inside the directory, then rethrows the first failure after trying every entry.
internal fun FileSystem.deleteContents(directory: Path) {
    val sequence: List<Path> = try {
        list(directory)
    } catch (e: FileNotFoundException) {
        // A missing directory is treated as already empty, so nothing is thrown.
        return
    }
    var exception: IOException? = null

    for (element in sequence) {
        try {
            // Subdirectories are emptied first because a directory must be empty before delete can
            // remove it.
            if (metadata(element).isDirectory) {
                deleteContents(element)
            }
            delete(element)
        } catch (e: IOException) {
            if (exception == null) {
                exception = e
            }
        }
    }

    if (exception != null) {
        throw exception
    }
}

package disk.cache

import android.os.StatFs
import java.io.Closeable
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import okio.FileSystem
import okio.Path
import okio.Path.Companion.toOkioPath

interface DiskCache {

    /** Get a snapshot for [key]. Returns null if there is none. */
    fun openSnapshot(key: String): Snapshot?

    /** Get an editor for [key]. Returns null if none can be opened. */
    fun openEditor(key: String): Editor?

    /**
     * The filesystem that has the cache files. This instance of [FileSystem] is guaranteed to
     * be the same instance as the one used to access the cache's data.
     */
    val fileSystem: FileSystem

    /**
     * Exposes the metadata and data files of one committed entry. Close it when done reading.
     */
    interface Snapshot : Closeable {

        val metadata: Path

        val data: Path

        fun closeAndEdit(): Editor?
    }

    /**
     * Exposes the files being written for one entry. Either abort or openSnapshot ends the edit.
     */
    interface Editor {

        val metadata: Path

        val data: Path

        fun abort()

        fun openSnapshot(): Snapshot?
    }

    class Builder {

        private var maxSize = 0L
        private var maxSizePercent = 0.02 // 2%
        private var minimumMaxSizeBytes = 10L * 1024 * 1024 // 10MB
        private var maximumMaxSizeBytes = 250L * 1024 * 1024 // 250MB
        private var fileSystem: FileSystem = FileSystem.SYSTEM
        private var directory: Path? = null
        private var dispatcher: CoroutineDispatcher = Dispatchers.IO

        /**
         * The directory where cache files will be persisted.
         */
        fun setDirectory(directory: Path) = apply {
            this.directory = directory
        }

        /**
         * The directory where cache files will be persisted.
         */
        fun setDirectory(directory: File) = setDirectory(directory.toOkioPath())

        /** Create a [DiskCache] instance. */
        fun build(): DiskCache {
            // Building without setDirectory throws IllegalStateException.
            val directory = checkNotNull(directory) { "directory == null" }
            // A share of the total space of the directory's file system, kept between the minimum and maximum sizes.
            val maxSize = if (maxSizePercent > 0) {
                try {
                    val stats = StatFs(directory.toFile().absolutePath)
                    // For example, 0.02 of a 64 GB volume is about 1.28 GB, which is capped to 250
                    // MB. A 256 MB volume gives about 5 MB, which is raised to 10 MB.
                    val size = maxSizePercent * stats.blockCountLong * stats.blockSizeLong
                    size.toLong().coerceIn(minimumMaxSizeBytes, maximumMaxSizeBytes)
                } catch (_: Exception) {
                    // If the file system cannot be queried, the 10 MB minimum is used.
                    minimumMaxSizeBytes
                }
            } else {
                // With no positive percentage, the fixed maxSize is used unchanged.
                maxSize
            }
            return RealDiskCache(
                maxSize = maxSize,
                directory = directory,
                fileSystem = fileSystem,
                cleanupDispatcher = dispatcher,
            )
        }
    }
}

/*
 * Adapts a DiskLruCache to the DiskCache interface. Each key is hashed before lookup, and every
 * entry holds two files: metadata at index 0 and data at index 1. The snapshot and editor wrappers
 * expose those two files as paths. A snapshot turns into an editor through closeAndEdit, and an
 * editor turns back into a snapshot through openSnapshot, which commits the edit.
 */
package disk.cache

import coil.disk.DiskLruCache
import kotlinx.coroutines.CoroutineDispatcher
import okio.ByteString.Companion.encodeUtf8
import okio.FileSystem
import okio.Path

internal class RealDiskCache(
    val maxSize: Long,
    val directory: Path,
    override val fileSystem: FileSystem,
    cleanupDispatcher: CoroutineDispatcher
) : DiskCache {

    private val diskLruCache = DiskLruCache(
        fileSystem = fileSystem,
        directory = directory,
        maxSize = maxSize,
        appVersion = VERSION,
        valueCount = ENTRIES,
        cleanupDispatcher = cleanupDispatcher,
    )

    override fun openSnapshot(key: String): DiskCache.Snapshot? {
        val snapshot = diskLruCache.get(key.keyOf()) ?: return null
        return RealSnapshot(snapshot)
    }

    override fun openEditor(key: String): DiskCache.Editor? {
        val editor = diskLruCache.edit(key.keyOf()) ?: return null
        return RealEditor(editor)
    }

    /**
     * SHA-256 in hex gives a 64-character lowercase name for any key, so keys of any length or
     * alphabet become usable entry names, and equal keys always map to the same entry.
     */
    private fun String.keyOf(): String {
        return encodeUtf8().sha256().hex()
    }

    companion object {

        private const val VERSION = 1
        /**
         * Number of files per entry, addressed by the METADATA and DATA indexes below.
         */
        private const val ENTRIES = 2
        private const val METADATA = 0
        private const val DATA = 1
    }

    private class RealSnapshot(private val snapshot: DiskLruCache.Snapshot) : DiskCache.Snapshot {

        override val metadata: Path get() = snapshot.file(METADATA)

        override val data: Path get() = snapshot.file(DATA)

        /**
         * Wraps the editor that DiskLruCache returns, or gives null when it returns none.
         */
        override fun closeAndEdit() = snapshot.closeAndEdit()?.let(::RealEditor)

        override fun close() = snapshot.close()
    }

    private class RealEditor(private val editor: DiskLruCache.Editor) : DiskCache.Editor {

        override val metadata: Path get() = editor.file(METADATA)

        override val data: Path get() = editor.file(DATA)

        override fun abort() = editor.abort()

        /**
         * Commits the edit and wraps the resulting snapshot; null when the commit yields no
         * snapshot.
         */
        override fun openSnapshot() = editor.commitAndGet()?.let(::RealSnapshot)
    }
}

/*
 * Defines a key-based disk cache whose entries each hold a data file and a metadata file, and a
 * builder that creates a DiskCacheImpl. get returns a Snapshot for reading and edit returns an
 * Editor for writing. An Editor ends with commit, which yields a Snapshot, or with abort. A
 * Snapshot can reopen an Editor on its own entry.
 */
package app.core

import android.os.StatFs
import java.io.Closeable
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import okio.FileSystem
import okio.Path
import okio.Path.Companion.toOkioPath

interface DiskCache {

    @Throws(IOException::class)
    fun edit(key: String): Editor?

    @Throws(IOException::class)
    fun get(key: String): Snapshot?

    val fileSystem: FileSystem

    interface Snapshot : Closeable {

        val data: Path

        val metadata: Path

        @Throws(IOException::class)
        fun openEditor(): Editor?
    }

    interface Editor {

        @get:Throws(IOException::class)
        val data: Path

        @get:Throws(IOException::class)
        val metadata: Path

        @Throws(IOException::class)
        fun commit(): Snapshot?

        @Throws(IOException::class)
        fun abort()
    }

    class Builder {

        private var directory: Path? = null
        private var fileSystem: FileSystem = FileSystem.SYSTEM
        private var maxSizePercent = 0.02
        private var minSize = 10L * 1024 * 1024 // 10MB
        private var maxSize = 250L * 1024 * 1024 // 250MB
        /**
         * Used as the size limit only when maxSizePercent is not positive.
         */
        private var fallbackSize = 0L
        private var ioContext: CoroutineDispatcher = Dispatchers.IO

        fun directory(file: File) = setDirectory(file.toOkioPath())

        fun setDirectory(directory: Path) = apply {
            this.directory = directory
        }

        fun build(): DiskCache {
            // The directory must be set before build, or this throws IllegalStateException.
            val directory = directory ?: error("directory == null")
            // Size the cache as a share of the volume, clamped to [minSize, maxSize].
            val maxSize = when {
                maxSizePercent > 0 -> {
                    try {
                        // mkdir creates the directory so StatFs can query its volume; any
                        // exception here falls back to minSize.
                        val stats = StatFs(directory.toFile().apply { mkdir() }.absolutePath)
                        // For example, 0.02 of a 64 GB volume is about 1.28 GB, which the clamp
                        // cuts to 250 MB.
                        val size = maxSizePercent * stats.blockCountLong * stats.blockSizeLong
                        size.toLong().coerceIn(minSize, maxSize)
                    } catch (e: Exception) {
                        minSize
                    }
                }
                else -> fallbackSize
            }

            return DiskCacheImpl(
                maxSize,
                directory,
                fileSystem,
                ioContext,
            )
        }
    }
}

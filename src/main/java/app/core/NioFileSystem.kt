/*
 * File-system backend built on java.nio.file. readMetadata reads basic attributes without
 * following symlinks and packs them into an s94, and move performs an atomic rename that replaces
 * an existing target. NIO failures are turned into java.io exceptions, and a path whose attributes
 * can't be read yields null metadata.
 */
package app.core

import java.io.FileNotFoundException
import java.io.IOException
import java.nio.file.FileSystemException
import java.nio.file.Files
import java.nio.file.LinkOption
import java.nio.file.NoSuchFileException
import java.nio.file.StandardCopyOption
import java.nio.file.attribute.BasicFileAttributes
import java.nio.file.attribute.FileTime

import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement
import app.core.s94

/**
 * A file system which uses `java.nio.file`.
 */
@IgnoreJRERequirement
class NioFileSystem : FileSystemBase() {

    /**
     * Zero millis maps to null, so an epoch-zero time is reported as absent rather than as a real
     * timestamp; any other value passes through unchanged.
     */
    private fun fileTimeToMillis(fileTime: FileTime) =
        fileTime.toMillis().takeIf { it != 0L }

    @Throws(IOException::class)
    override fun readMetadata(path: FsPath): s94? {
        val nioPath = path.toNioPath()
        val attributes: BasicFileAttributes
        try {
            attributes = Files.readAttributes(nioPath, /* type = */ BasicFileAttributes::class.java, LinkOption.NOFOLLOW_LINKS)
        } catch (e: FileSystemException) {
            // A path whose attributes can't be read has no metadata; callers branch on null.
            return null
        }

        // NOFOLLOW_LINKS makes a symlink describe itself, so its target has to be read separately;
        // for anything that isn't a link the target stays null.
        val symlinkTarget = if (attributes.isSymbolicLink()) Files.readSymbolicLink(nioPath) else null

        return s94(
            isRegularFile = attributes.isRegularFile(),
            isDirectory = attributes.isDirectory(),
            symlinkTarget = symlinkTarget?.let { with(FsPath) { it.toFsPath() } },
            size = attributes.size(),
            createdAtMillis = attributes.creationTime()?.let { fileTimeToMillis(it) },
            lastModifiedAtMillis = attributes.lastModifiedTime()?.let { fileTimeToMillis(it) },
            lastAccessedAtMillis = attributes.lastAccessTime()?.let { fileTimeToMillis(it) },
        )
    }

    @Throws(IOException::class)
    override fun move(source: FsPath, target: FsPath) {
        try {
            // ATOMIC_MOVE asks for a single atomic rename, and REPLACE_EXISTING lets that rename
            // overwrite a file already at the target.
            Files.move(source.toNioPath(), target.toNioPath(), StandardCopyOption.ATOMIC_MOVE, StandardCopyOption.REPLACE_EXISTING)
        } catch (e: NoSuchFileException) {
            // A missing source or target is rethrown as FileNotFoundException, keeping the NIO
            // message.
            throw FileNotFoundException(e.message)
        } catch (e: UnsupportedOperationException) {
            throw IOException("atomic move not supported")
        }
    }

    override fun toString() = "NioSystemFileSystem"
}

package app.core

import java.io.FileNotFoundException
import java.io.IOException

object FileDeleter {

    /**
     * Deletes [fileOrDirectory] and, if it is a directory, everything under it. If [mustExist] is
     * true, a missing path throws [FileNotFoundException]; otherwise a missing path is ignored.
     */
    fun deleteRecursively(fileSystem: FileSystem, fileOrDirectory: Path, mustExist: Boolean = false) {
        if (!fileSystem.exists(fileOrDirectory)) {
            if (mustExist) throw FileNotFoundException("no such file: $fileOrDirectory")
            return
        }
        if (fileSystem.metadata(fileOrDirectory).isDirectory) {
            deleteContents(fileSystem, fileOrDirectory)
        }
        fileSystem.delete(fileOrDirectory)
    }

    /**
     * Delete everything under [dir] recursively. It is okay if the directory itself does not exist.
     */
    fun deleteContents(fileSystem: FileSystem, dir: Path) {
        // A missing dir returns silently. Other errors from list propagate.
        val files: List<Path> = try {
            fileSystem.list(dir)
        } catch (_: FileNotFoundException) {
            return
        }
        var exception: IOException? = null
        for (file in files) {
            try {
                // Contents go first so each directory is empty when it is deleted. Recursion depth
                // follows directory depth.
                if (fileSystem.metadata(file).isDirectory) {
                    deleteContents(fileSystem, file)
                }
                fileSystem.delete(file)
            } catch (e: IOException) {
                // Deletion continues past failures. Only the first IOException is rethrown after
                // every entry is tried, and later ones are dropped.
                if (exception == null) {
                    exception = e
                }
            }
        }
        exception?.let { throw it }
    }

    /**
     * Extracts what is after `.` in this path's file name. If there is none, returns empty string. If
     * there is only one dot and has no characters after that, also returns an empty string.
     *
     * For example:
     * ### Input ➡ Output
     * foo ➡ ""
     * foo.txt ➡ txt
     * hello.world ➡ world
     * foo.t.txt ➡ txt
     * foo. ➡ ""
     *
     */
    val Path.nameWithoutDot: String
        get() = this.name.substringAfterLast('.', "") // Find the last '.' and substring that
}

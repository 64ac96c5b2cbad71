package app.core

import android.webkit.MimeTypeMap

/**
 * Returns the system's preferred MIME type for the file extension.
 * Returns `null` if the system does not have a MIME type mapped for this file extension.
 */
internal fun lookupMimeType(extension: String): String? =
    MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)

package app.core

import android.content.Context
import java.io.File

/** Returns a path to a file in the application's "datastore" directory. */
fun Context.dataStoreFile(
    fileName: String,
): File = File(applicationContext.filesDir, "datastore/$fileName")

/*
 * Resolves a file name to a path under the application's files directory, inside a datastore
 * subfolder.
 */
package datastore.file

import android.content.Context
import java.io.File

fun Context.dataStoreFile(fileName: String): File =
  File(applicationContext.filesDir, "datastore/$fileName")

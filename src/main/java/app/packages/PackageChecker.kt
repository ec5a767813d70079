/*
 * Implements PackagesHelper and keeps the context's PackageManager, which is read once at
 * construction.
 */
package app.packages

import android.content.Context
import android.content.pm.PackageManager

class PackageChecker(context: Context) : PackagesHelper {
    private val packageManager: PackageManager = context.packageManager
}

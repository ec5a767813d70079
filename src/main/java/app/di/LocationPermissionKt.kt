/*
 * Checks at runtime whether the app holds fine location permission, comparing the ContextCompat
 * result with PERMISSION_GRANTED.
 */
package app.di

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * Public entry point that delegates to the private check below.
 */
fun Context.isFineLocationGranted(): Boolean = this.isLocationGranted()

private fun Context.isLocationGranted(): Boolean =
    ContextCompat.checkSelfPermission(
        this,
        Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED

package pix

import androidx.fragment.app.Fragment

/** A launcher registered against [fragment] rather than its activity (the legacy orders list), so build it during the fragment's creation. */
fun PixLauncherModule.createLauncher(fragment: Fragment): PixLauncher = PixLauncherImpl(fragment = fragment)

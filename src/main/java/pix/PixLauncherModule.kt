/*
 * Module entry point that offers launcher creation by extending PixLauncherProvider unchanged.
 */
package pix

interface PixLauncherModule : PixLauncherProvider

package app.packages

/** Tells about the apps installed on the device (PackageChecker). */
interface PackagesHelper

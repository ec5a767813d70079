package pix

/**
 * What the Pix screen returned (see PixOrderContract.parseResult).
 */
sealed class PixLauncherResult {
    data class Success(val orderId: String) : PixLauncherResult()
    data class Error(val error: String?) : PixLauncherResult()
    object Canceled : PixLauncherResult()
}

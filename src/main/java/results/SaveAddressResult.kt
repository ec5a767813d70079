package results

import okhttp3.ResponseBody

/**
 * Outcome of saving an address (RegisterAddressInteractor -> SaveResultListener).
 */
sealed class SaveAddressResult {
    class Success(val response: ResponseBody) : SaveAddressResult()
    class Failure(val error: Throwable) : SaveAddressResult()
}

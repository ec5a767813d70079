package app.contract

import app.network.NetworkHelper
import okhttp3.OkHttpClient

/**
 * What the address module needs: the API base URL ([title]), the HTTP client ([offers]), the
 * connectivity check ([tracker]), whether location changes are sent to the server ([isLoaded]) and
 * where the stored location is read ([loader]).
 */
interface ProductOffersState {
    val title: String
    val offers: OkHttpClient
    val tracker: NetworkHelper
    val isLoaded: Boolean
    val loader: StateLoader
}

package app.account

import br.com.jalvirel.gastro.domain.model.Address
import io.reactivex.Single

/**
 * Both coordinates are nullable, and the emitted address may itself be null.
 */
interface GeocodingService {
    fun reverseGeocode(lat: Double?, lng: Double?): Single<Address?>
}

package app.location.remote

import Yh.H_2
import ci.a_2
import ci.o_2
import ci.x_2

interface LocationService {
    /**
     * The wrapped result type is Unit, so no reply payload is read.
     */
    @o_2("users/locations")
    suspend fun saveLocation(@x_2 tag: String, @a_2 location: LocationDto): H_2<Unit>
}

package app.address

import address2.GeoLocation
import androidx.datastore.core.Serializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import java.io.InputStream
import java.io.OutputStream

/**
 * The selected address as stored in the "address_selection.json" DataStore. The default value
 * stands for "no address selected".
 */
@Serializable
data class AddressState(
    override val id: Int? = null,
    override val name: String = "",
    override val latitude: Double = 0.0,
    override val longitude: Double = 0.0,
    override val city: String? = null,
    override val state: String? = null,
    override val street: String? = null,
    override val type: String = "",
) : AddressInfo {

    override val location: GeoLocation
        get() = toGeoLocation()

    fun isEmpty(): Boolean = this == AddressState()

    /** The state holding [address] as the selected one. */
    fun select(address: AddressInfo): AddressState = AddressState(
        id = address.id,
        name = address.name,
        latitude = address.latitude,
        longitude = address.longitude,
        city = address.city,
        state = address.state,
        street = address.street,
        type = address.type,
    )
}

/** JSON form of [AddressState]; an unreadable file reads as the empty state. */
object AddressStateSerializer : Serializer<AddressState> {
    override val defaultValue: AddressState = AddressState()

    override suspend fun readFrom(input: InputStream): AddressState = try {
        Json.decodeFromString(AddressState.serializer(), input.readBytes().decodeToString())
    } catch (e: SerializationException) {
        defaultValue
    }

    override suspend fun writeTo(t: AddressState, output: OutputStream) {
        output.write(Json.encodeToString(AddressState.serializer(), t).encodeToByteArray())
    }
}

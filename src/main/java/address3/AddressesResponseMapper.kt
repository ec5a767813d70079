/*
 * Converts an addresses response into the repository's AddressesLoaded result, mapping each DTO
 * through the injected mapper in order; a null data list yields an empty result.
 */
package address3

import app.address2.UserAddress
import mapper.Mapper
import br.com.jalvirel.gastro.modules.address.selection.domain.AddressRepository

class AddressesResponseMapper(
    private val addressDtoToDomain: Mapper<AddressDto, UserAddress>
) : Mapper<AddressesResponseDto, AddressRepository.LoadResult.AddressesLoaded> {

    override fun map(from: AddressesResponseDto): AddressRepository.LoadResult.AddressesLoaded {
        val addresses = from.data.orEmpty().map { addressDtoToDomain.map(it) }
        return AddressRepository.LoadResult.AddressesLoaded(addresses = addresses)
    }
}

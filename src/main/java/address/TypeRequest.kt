package address

import jf.c_2

/**
 * The annotation gives the serialized key "type". Only this field is sent as the updateAddress
 * body.
 */
class TypeRequest(
    @field:c_2("type")
    private var type: String
)

package addresstypes

import br.com.jalvirel.gastro.utils.enums.DMAddressType

object DMAddressTypes {

    /**
     * The address type shown under [label] in the form's dropdown; any other text is "other".
     */
    fun fromLabel(label: String?): DMAddressType =
        DMAddressType.values().firstOrNull { it.label == label } ?: DMAddressType.other
}

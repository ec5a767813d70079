/*
 * Closed set of company kinds whose toString gives the string that fromValue parses back.
 */
package app.company3

sealed interface CompanyType {
    data object DmCompanyType : CompanyType {
        override fun toString(): String = "dm"
    }

    data object IxmetiaCompanyType : CompanyType {
        override fun toString(): String = "ixmetia"
    }

    companion object CompanyTypeFactory {
        /**
         * Any other value, including null, falls back to DmCompanyType.
         */
        fun fromValue(value: String?): CompanyType {
            return when (value) {
                "dm" -> DmCompanyType
                "ixmetia" -> IxmetiaCompanyType
                else -> DmCompanyType
            }
        }
    }
}

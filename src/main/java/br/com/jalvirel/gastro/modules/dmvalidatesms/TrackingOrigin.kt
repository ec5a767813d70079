package br.com.jalvirel.gastro.modules.dmvalidatesms

/**
 * The flow the validation screens were opened for (the "origin" extra), sent as the "origin"
 * param of every validation event, and the field that flow validates: its type prefixes the event
 * names, its name is the key its value is sent under.
 */
enum class TrackingOrigin(val field: Field) {
    LOGIN_WITH_EMAIL(Field.Email),
    VALIDATE_PHONE(Field.Phone),
    EDIT_PHONE(Field.Phone),
    EDIT_EMAIL(Field.Email);

    override fun toString(): String = name.lowercase()

    sealed class Field(val type: String, val name: String) {
        abstract fun formatValue(value: String): String

        data object Phone : Field("phone", "phone") {
            // Only the digits are sent, whatever mask the field shows.
            override fun formatValue(value: String): String = value.filter(Char::isDigit)
        }

        data object Email : Field("email", "email") {
            override fun formatValue(value: String): String = value.trim().lowercase()
        }
    }

    companion object {
        fun defaultOrigin(): TrackingOrigin = LOGIN_WITH_EMAIL

        /** The origin for a flow name; an unknown or empty name gives the default. */
        fun fromFlow(flow: String?): TrackingOrigin = entries.firstOrNull { it.name == flow } ?: defaultOrigin()
    }
}

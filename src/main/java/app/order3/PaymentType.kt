package app.order3

interface PaymentType {
    val key: String

    object MoneyType : PaymentType {
        override val key: String = "MONEY"
    }

    object OnlineType : PaymentType {
        override val key: String = "ONLINE"
    }

    object PixType : PaymentType {
        override val key: String = "PIX"
    }

    object MachineType : PaymentType {
        override val key: String = "MACHINE"
    }

    /**
     * Keeps any unrecognized key. Two UnknownType values with the same key are equal.
     */
    data class UnknownType(override val key: String) : PaymentType
}

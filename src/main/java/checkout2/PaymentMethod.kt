package checkout2

/**
 * Holds the payment-method codes as fixed strings; only the online and pix codes have getters.
 */
object PaymentMethod{
    private val machine = "MACHINE"
    private val online = "ONLINE"
    private val money = "MONEY"
    private val pix = "PIX"

    fun getOnline() = online

    fun getPix() = pix
}

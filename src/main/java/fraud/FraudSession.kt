package fraud

/**
 * A device fraud-analysis session: start returns the new session id (null on failure), which is
 * sent with the checkout.
 */
interface FraudSession {
    fun getSessionId(): String?

    fun start(): String?

    fun stop()
}

package app.scroll

/**
 * Defines an interface for calculating decay fling amount.
 */
interface FlingDecay {

    fun consumeVelocity(velocity: Float): Float

    /**
     * Called with the fling velocity together with its decay offset.
     */
    fun consumeDecayOffset(velocity: Float, decayOffset: Float): Float
}

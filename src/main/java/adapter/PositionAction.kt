/*
 * An open base class for acting on a list position.
 */
package adapter

public open class PositionAction {

    public fun select(position: Int) {
        throw NullPointerException()
    }
}

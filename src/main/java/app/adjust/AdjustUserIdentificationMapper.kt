/*
 * Turns a UserIdentification into an AdjustUserIdentification through that class's secondary
 * constructor.
 */
package app.adjust

import mapper.Mapper
import app.analytics3.UserIdentification

class AdjustUserIdentificationMapper : Mapper<UserIdentification, AdjustUserIdentification> {

    override fun map(from: UserIdentification) = with(from) {
        AdjustUserIdentification(from)
    }
}

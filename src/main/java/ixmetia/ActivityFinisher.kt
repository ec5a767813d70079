/*
 * Something that can be finished on request, such as an activity.
 */
package ixmetia

interface ActivityFinisher {
    fun finish()
}

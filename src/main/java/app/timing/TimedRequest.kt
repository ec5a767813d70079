/*
 * Marker interface: a timed request is a Validator and adds nothing to it.
 */
package app.timing

import app.validation3.Validator

interface TimedRequest : Validator

package app.state2

import app.validation3.Validator

/**
 * Marker interface extending [Validator].
 */
interface Tagged : Validator

package app.state2

import app.validation3.Validator

/**
 * Marker interface extending [Validator] (the card security code validator).
 */
interface CardCountry : Validator

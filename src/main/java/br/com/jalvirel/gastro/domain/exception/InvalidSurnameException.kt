/*
 * InvalidParamException subclass fixed to the parameter key "surname", with no message.
 */
package br.com.jalvirel.gastro.domain.exception

class InvalidSurnameException : InvalidParamException("surname")

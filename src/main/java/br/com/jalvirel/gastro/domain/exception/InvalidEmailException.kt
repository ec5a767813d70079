/*
 * InvalidParamException subclass fixed to the parameter key "email", with no message.
 */
package br.com.jalvirel.gastro.domain.exception

class InvalidEmailException : InvalidParamException("email")

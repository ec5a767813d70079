/*
 * InvalidParamException subclass fixed to the parameter key "name", with no message.
 */
package br.com.jalvirel.gastro.domain.exception

class InvalidNameException : InvalidParamException("name")

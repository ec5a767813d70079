/*
 * InvalidParamException subclass fixed to the parameter key "birth_date", with no message.
 */
package br.com.jalvirel.gastro.domain.exception

class InvalidBirthDateException : InvalidParamException("birth_date")

/*
 * InvalidParamException subclass fixed to the parameter key "cpf", with no message.
 */
package br.com.jalvirel.gastro.domain.exception

class InvalidCpfException : InvalidParamException("cpf")

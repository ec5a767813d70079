/*
 * A bare Throwable subclass that carries no message or cause of its own.
 */
package br.com.jalvirel.gastro.domain

class EmptyCompaniesException: Throwable()

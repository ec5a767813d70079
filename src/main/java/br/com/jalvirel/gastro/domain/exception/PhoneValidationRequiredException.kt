/*
 * Carries a nullable hash and a nullable User to whoever catches it.
 */
package br.com.jalvirel.gastro.domain.exception

import br.com.jalvirel.gastro.domain.model.User

class PhoneValidationRequiredException(
    val hash: String?,
    val user: User?
) : Exception()

/*
 * Carries a non-null User and an optional hashUser string to whoever catches it.
 */
package br.com.jalvirel.gastro.domain.exception

import br.com.jalvirel.gastro.domain.model.User

class SignUpRequiredException(
    val user: User,
    val hashUser: String?
) : Exception()

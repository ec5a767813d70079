/*
 * Implements AuthRepository by holding a feature toggle, an auth service and a credential
 * repository, adding no members of its own.
 */
package app.account

import app.storage.CredentialRepository
import common.FeatureToggle
import app.service.AuthService

class AuthRepositoryImpl(
    private val internetConnectionHelper: FeatureToggle,
    private val authService: AuthService,
    private val credentialsDao: CredentialRepository,
) : AuthRepository {
}

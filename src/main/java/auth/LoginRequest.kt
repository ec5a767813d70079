/*
 * Serializable login request holding a redirect mode name, defaulting to "NoRedirect" when absent.
 */
package auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("br.com.jalvirel.gastro.modules.auth.LoginRequest")
data class LoginRequest(
    val redirectMode: String = "NoRedirect",
)

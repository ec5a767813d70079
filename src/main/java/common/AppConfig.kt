/*
 * Describes the app settings: boolean flags looked up by tag, a fixed set of link strings, and a
 * switch for showing the multi-drop message.
 */
package common

interface AppConfig {
    fun isFlagEnabled(tag: String): Boolean
    val joinUsLink: String
    val contactUsLink: String
    val franchiseLink: String
    val restaurantSignupLink: String
    val termsOfUseLink: String
    val privacyPolicyLink: String
    val cookiesPolicyLink: String
    fun shouldShowMultiDropMessage(): Boolean
}

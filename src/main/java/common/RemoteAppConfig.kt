/*
 * Implements AppConfig on top of a remote config store, and keeps no values in this class. Every
 * property access or flag check queries the store again, so callers always get what the store
 * holds at that moment. Links are read as string config values under fixed keys, and flags are
 * read through the store's boolean view from toBooleanConfig.
 */
package common

import app.remoteconfig.ConfigStore
import app.remoteconfig.toBooleanConfig

class RemoteAppConfig(
    private val remoteConfigProvider: ConfigStore,
) : AppConfig {
    /**
     * These are remote config keys. Each one must match the entry name on the remote side, because
     * a mismatched key silently gives whatever the store returns for an unknown entry.
     */
    companion object {
        private const val LINK_SEJA_FRANQUEADO = "linkSejaFranqueado"
        private const val LINK_CADASTRE_RESTAURANTE = "linkCadastreRestaurante"
        private const val LINK_COOKIES_POLICY = "link_cookies_policy"
        private const val LINK_TERMOS_DE_USO = "linkTermosDeUso"
        private const val LINK_POLITICA_DE_PRIVACIDADE = "linkPoliticaDePrivacidade"
        private const val LINK_TRABALHE_CONOSCO = "linkTrabalheConosco"
        private const val LINK_FALE_CONOSCO = "linkFaleConosco"

        private const val HAVE_TO_SHOW_MULTI_DROP_DELIVERY_MESSAGE =
            "have_to_show_multi_drop_delivery_message"
    }

    /**
     * Any tag is passed straight to the boolean view, so an unknown tag gets that view's default
     * rather than an error.
     */
    override fun isFlagEnabled(tag: String): Boolean {
        return remoteConfigProvider.toBooleanConfig()
            .getBoolean(tag)
    }

    override val joinUsLink: String
        get() = remoteConfigProvider.getConfigValue(LINK_TRABALHE_CONOSCO).asString
    override val contactUsLink: String
        get() = remoteConfigProvider.getConfigValue(LINK_FALE_CONOSCO).asString
    override val franchiseLink: String
        get() = remoteConfigProvider.getConfigValue(LINK_SEJA_FRANQUEADO).asString
    override val restaurantSignupLink: String
        get() = remoteConfigProvider.getConfigValue(LINK_CADASTRE_RESTAURANTE).asString
    override val termsOfUseLink: String
        get() = remoteConfigProvider.getConfigValue(LINK_TERMOS_DE_USO).asString
    override val privacyPolicyLink: String
        get() = remoteConfigProvider.getConfigValue(LINK_POLITICA_DE_PRIVACIDADE).asString
    override val cookiesPolicyLink: String
        get() = remoteConfigProvider.getConfigValue(LINK_COOKIES_POLICY).asString

    /**
     * Does the same boolean lookup as isFlagEnabled, but with the key fixed to the multi-drop
     * message entry.
     */
    override fun shouldShowMultiDropMessage() = remoteConfigProvider
        .toBooleanConfig()
        .getBoolean(HAVE_TO_SHOW_MULTI_DROP_DELIVERY_MESSAGE)
}

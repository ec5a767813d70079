/*
 * Builds the mgm screen's text from remote config strings and builds the share message from the
 * login state. loadPrimary and loadSecondary each read fixed keys into their origin models.
 * loadMgmStatus first loads the login state and reads config only when the user is logged in. No
 * value is kept in a field, so each call reads its keys again.
 */
package br.com.jalvirel.gastro.modules.mgm.domain

import app.auth2.LoginState
import app.auth2.LoginStateProvider
import app.origin.PrimaryOrigin
import app.origin.MgmRepository
import app.origin.SecondaryOrigin
import app.packages.PackagesHelper
import app.remoteconfig.ConfigStore
import app.remoteconfig.toStringConfig

class MemberGetMemberInteractorImpl(
        private val remoteConfigProvider: ConfigStore,
        private val packagesHelper: PackagesHelper,
        private val getUserHashUseCase: LoginStateProvider
) : MgmRepository {

    override suspend fun loadPrimary(): PrimaryOrigin {
        val callToActionTitle = fetchText("text_mgm_title_session")
        val callToActionBody = fetchText("text_mgm_body_session")
        return PrimaryOrigin(
                title = callToActionTitle,
                subtitle = callToActionBody
        )
    }

    override suspend fun loadSecondary(): SecondaryOrigin {
        val title = fetchTitleText()
        val promotionText = fetchPromotionText()
        val rulesText = fetchRulesText()
        return SecondaryOrigin(
                title = title,
                description = promotionText,
                rules = rulesText
        )
    }

    override suspend fun loadMgmStatus(): ShareMessage {
        // Not logged in maps to Unavailable and a failed lookup maps to Disabled, and neither case
        // reads remote config.
        return when (val loginState = getUserHashUseCase.load()) {
            LoginState.NotLoggedIn -> ShareMessage.Unavailable
            LoginState.Failure -> ShareMessage.Disabled
            is LoginState.LoggedIn -> {
                val message = remoteConfigProvider.toStringConfig().getString("text_mgm_message")
                val link = remoteConfigProvider.toStringConfig().getString("link_mgm")
                // The hash is appended after "&", so the configured link needs to already carry a
                // query string; for message "M", link "L?a=1" and hash "h" this gives
                // "ML?a=1&hash=h".
                ShareMessage.Shareable("$message$link&hash=${loginState.hash}")
            }
        }
    }

    companion object

    private suspend fun fetchPromotionText(): String {
        return remoteConfigProvider.toStringConfig().getString("text_mgm_promotion")
    }

    private suspend fun fetchText(key: String): String {
        return remoteConfigProvider.toStringConfig().getString(key)
    }

    private suspend fun fetchRulesText(): String {
        return remoteConfigProvider.toStringConfig().getString("text_mgm_rules")
    }

    private suspend fun fetchTitleText(): String {
        return remoteConfigProvider.toStringConfig().getString("text_mgm_title")
    }
}

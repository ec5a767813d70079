/*
 * Wraps every content lambda given to setContent in a provider of the member-get-member
 * dependencies and a DMTheme. The theme's colors depend on a remote config flag, and both
 * dependencies arrive through injected setters.
 */
package br.com.jalvirel.gastro.modules.bridge.ui

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.mgm.MemberGetMemberTextsHandler
import app.remoteconfig.ConfigStore
import app.theme.darkColorsPreset
import app.theme.darkColors
import br.com.jalvirel.gastro.modules.foundation.ui.compose.theme.DMTheme
import br.com.jalvirel.gastro.modules.mgm.ui.LocalMemberGetMemberUiModuleDependencies
import javax.inject.Inject

class LegacyComposeView(context: Context, attrs: AttributeSet?) : HiltLegacyComposeView(context, attrs, 0) {

    /**
     * This lateinit setter must be injected before the wrapped content first composes, because the
     * theme reads it during composition.
     */
    @set:Inject lateinit var remoteConfigProvider: ConfigStore

    @set:Inject lateinit var memberGetMemberUiModuleDependencies: MemberGetMemberTextsHandler

    override fun setContent(content: @Composable () -> Unit) {
        super.setContent {
            CompositionLocalProvider(
                LocalMemberGetMemberUiModuleDependencies provides memberGetMemberUiModuleDependencies,
            ) {
                DMTheme(
                    colors =
                        if (remoteConfigProvider.getConfigValue("is_blackout_enabled").asBoolean()) {
                            darkColorsPreset()
                        } else {
                            darkColors()
                        },
                    content = content,
                )
            }
        }
    }
}

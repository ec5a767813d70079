package br.com.jalvirel.gastro.modules.pix

import androidx.navigation.NavDeepLink
import androidx.navigation.navDeepLink
import app.transitions.FeatureContent

interface QuavoTorFeature : FeatureContent<QuavoTorRoute> {

    override val deepLinks: List<NavDeepLink>
        get() = listOf(
            navDeepLink<QuavoTorRoute>(
                basePath = "jalvirel://pix-reminder",
            )
        )

    override val name: String
        get() = "Alerta de Pagamento Pix pendente"

}

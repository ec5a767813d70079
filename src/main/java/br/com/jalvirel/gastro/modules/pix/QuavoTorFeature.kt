package br.com.jalvirel.gastro.modules.pix

import androidx.navigation.NavDeepLink
import androidx.navigation.navDeepLink

interface QuavoTorFeature {

    fun getDestinations(): List<NavDeepLink> {
        return listOf(
            navDeepLink<QuavoTorRoute>(
                basePath = "jalvirel://pix-reminder",
            )
        )
    }

    fun getTitle(): String {
        return "Alerta de Pagamento Pix pendente"
    }

}

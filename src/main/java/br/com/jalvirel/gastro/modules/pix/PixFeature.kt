/*
 * Describes a Pix payment navigation destination: implementers supply routeTemplate, buildRoute
 * fills its {id} and {type} placeholders from a PixPurchase, and arguments declares both as
 * non-null strings.
 */
package br.com.jalvirel.gastro.modules.pix

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument
import pix.PixPurchase

interface PixFeature {

    val routeTemplate: String

    val routePattern: String
        get() = "pix?id={id}&type={type}"

    fun buildRoute(pixPurchase: PixPurchase): String {
        // Each replace substitutes every occurrence, and a placeholder missing from routeTemplate
        // leaves that part unchanged.
        return routeTemplate.replace("{id}", pixPurchase.id).replace("{type}", pixPurchase.type)
    }

    val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("id") { type = NavType.StringType; nullable = false },
            navArgument("type") { type = NavType.StringType; nullable = false },
        )

    val title: String
        get() = "Pagamento Pix"

    val isEnabled: Boolean
        get() = true
}

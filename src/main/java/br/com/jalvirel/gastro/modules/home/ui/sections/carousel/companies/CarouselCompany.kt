/*
 * Models a company card for the home carousel, with identity, display data and a delivery block,
 * and exposes tracking, action and enabled state. Action and enabled state are computed on every
 * read by HomeComponentDefaults from this instance. Delivery turns its time and optional price
 * into one styled summary line.
 */
package br.com.jalvirel.gastro.modules.home.ui.sections.carousel.companies

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import br.com.jalvirel.gastro.modules.home.ui.HomeState
import carousel.CarouselItem
import carousel.CarouselTagUi
import app.home.model2.HomeComponent
import app.home.model2.HomeComponentDefaults
import home.events.HomeEvent
import app.theme.ColorPalette

data class CarouselCompany(
    override val companyUuid: String,
    override val companyType: String,
    val name: String,
    val imageUrl: String,
    val tags: List<CarouselTagUi>,
    val delivery: Delivery,
    val analyticsEvent: HomeEvent?,
    override val ownerComponentInfo: HomeComponent.ComponentInfo?
) : HomeComponent.CompanyComponent, CarouselItem {
    /**
     * Returns analyticsEvent as is, so a null event means the card has no tracking event.
     */
    override val tracking: HomeEvent? get() = analyticsEvent

    /**
     * Not cached: each read passes the card's current values to HomeComponentDefaults.
     */
    override val action: HomeState.HomeEvent
        get() = HomeComponentDefaults.action(this)

    override val isEnabled: Boolean
        get() = HomeComponentDefaults.isEnabled(this)

    data class Delivery(
        val time: String,
        val icon: Int?,
        val distance: String?,
        val price: String?
    ) {
        // Wraps all the text in one light 12sp neutral span. For example, time "30 min" and price
        // "5,00" give "30 min • 5,00", and a null price gives just "30 min". The icon and distance
        // fields are not used here.
        fun buildSummary(): AnnotatedString {
            val hasPrice = price != null
            return buildAnnotatedString {
                val style = createTextStyle()
                withStyle(style) {
                    append(time)

                    if (hasPrice) {
                        append(" • ")
                        append(price)
                    }
                }
            }
        }

        // Builds a new SpanStyle on each summary call.
        private fun createTextStyle() = SpanStyle(
            color = ColorPalette.NeutralColors.hue4,
            fontSize = 12.sp,
            fontWeight = FontWeight.Light,
            letterSpacing = 0.sp
        )
    }
}

/*
 * A single object holding the app's fixed Compose colors, made of flat shadeN values and nested
 * groups. Some groups define no new values and only alias members of other groups. Editing a
 * source value such as BrandColors.tone2 therefore also changes its aliases, such as
 * Accent.primary.
 */
package app.theme

import androidx.compose.ui.graphics.Color

object ColorPalette {
    val shade1 = Color(0xFF2B2B2B) // #2B2B2B
    val shade2 = Color(0xFF212121) // #212121
    val shade3 = Color(0xFFC81414) // #C81414
    val shade4 = Color(0xFFE92525) // #E92525

    val shade5 = Color(0xFF740000) // #740000
    val shade6 = Color(0xFFAA1F18) // #AA1F18
    val shade7 = Color(0xFF73738C) // #73738C
    val shade8 = Color(0xFF2E2E38) // #2E2E38
    val shade9 = Color(0xFF454554) // #454554

    val shade10 = Color(0xFF73738C) // #73738C
    val shade11 = Color(0xFF8F8FA3) // #8F8FA3
    val shade12 = Color(0xFFC7C7D1) // #C7C7D1
    val shade13 = Color(0xFFE3E3E8) // #E3E3E8

    val shade14 = Color(0xFFF4F4F6)
    val shade15 = Color(0xFFEDEDF0)
    val shade16 = Color(0xFF212121)
    val shade17 = Color(0xFF181819)

    object BrandColors {
        val tone1 = Color(0xFF006622)
        val tone2 = Color(0xFF00A336)
        val tone3 = Color(0xFFC2FFD6)
    }

    object StatusColors {
        val tint1 = Color(0xFFE3186E)
        val tint2 = Color(0xFFFFD6FC)
    }

    object NeutralColors {
        val hue1 = Color(0xFFC7C7D1)
        /**
         * Refers to the outer ColorPalette.shade3, because NeutralColors has no shade3 of its own.
         */
        val hue2 = shade3
        val hue3 = Color(0xFF2E2E38)
        val hue4 = Color(0xFF73738C)
        val hue5 = Color(0xFF9293A1)
        val hue6 = Color(0xFF4B4B62)
        val hue7 = Color(0xFF00CC44)
        val hue8 = Color(0xFF109E41)
        val hue9 = Color(0xFFFF9000)
        val hue10 = Color(0xFF656582)
    }

    object AccentColors {
        val tint3 = Color(0xFFF6F6F7)
        val tint4 = Color(0xFFEDEDF0)
    }

    /** Read by the order, checkout and home screens under these shorter names. */
    object Accent {
        val primary = BrandColors.tone2
        val shade1 = BrandColors.tone1
        val tint4 = AccentColors.tint4
    }

    object Neutral {
        val dark = shade2
        /**
         * Qualified with ColorPalette because Neutral's own shade1 would otherwise shadow the
         * outer one.
         */
        val shade1 = ColorPalette.shade1
        val tint3 = AccentColors.tint3
        val border = shade13
    }

    object Warning {
        val background = Color(0xFFFFF4E5)
        /**
         * Reuses NeutralColors.hue9, so the warning border always matches that hue.
         */
        val border = NeutralColors.hue9
    }

    object Background {
        val base = Color(0xFFFFFFFF)
    }
}

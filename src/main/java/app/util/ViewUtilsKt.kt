/*
 * Collects view and formatting helpers. These include text-change and tab-selection listeners that
 * wrap callbacks, enable/disable helpers that pair a view's state with a background, and Glide
 * image loading with a placeholder fallback. There are also distance, money and elapsed-time
 * strings, unit conversions, and a check on stored location preferences. Most helpers are
 * stateless extensions; hasValidPosition reads the shared LocationPreferences, and the button
 * helpers load drawables from the Resources they are given.
 */
package app.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import app.auth.support.LocationPreferences
import app.color.ColorIds
import app.legacy.ActivityLoginBinding
import app.legacy.DrawableIds
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import java.text.NumberFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

fun EditText.setAfterTextChangedListener(afterTextChanged: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        // A null Editable reaches the callback as the string "null".
        override fun afterTextChanged(editable: Editable?) = afterTextChanged.invoke(editable.toString())
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    })
}

fun View.disableWithBackground(background: Drawable?) {
    isEnabled = false
    setBackground(background)
}

fun TextView.setTextColorByEnabled(isEnable: Boolean) {
    if (isEnable) {
        setTextColor(ResourcesCompat.getColor(resources, ColorIds.k, null))
    } else {
        setTextColor(ResourcesCompat.getColor(resources, ColorIds.o, null))
    }
}

/**
 * Distances of 1000 or more become kilometres. With floatingPint, 1600 gives "1.6 km" under a
 * dot-decimal locale; without it, integer division truncates first, so 1999 gives "1 km". Smaller
 * or negative values stay in metres.
 */
fun Context.formatDistance(distance: Int, floatingPint: Boolean): String {
    return if (distance >= 1000) {
        if (floatingPint) {
            String.format("%1.1f km", distance / 1000f)
        } else {
            String.format("%1.0f km", (distance / 1000).toFloat())
        }
    } else {
        String.format("%d m", distance)
    }
}

/**
 * Scales by densityDpi over the 160 dpi baseline and rounds, so 16 dp at 480 dpi gives 48 px.
 */
fun Resources.dpToPx(dp: Int): Int {
  return (dp.toFloat() * (displayMetrics.densityDpi / 160f)).roundToInt()
}

fun View.enableWithBackground(background: Drawable?) {
    isEnabled = true
    setBackground(background)
}

fun String.fromHtml(): Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
    Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
} else {
    Html.fromHtml(this)
}

/**
 * Builds Portuguese text from the gap to now and uses the singular only for a count of exactly
 * one. A future date gives negative seconds and lands in the seconds branch. Weeks have no upper
 * bound.
 */
fun timeSince(from: Date): String {
    val now = Date().time
    val diff = now - from.time
    val seconds = TimeUnit.MILLISECONDS.toSeconds(diff)
    return when {
        seconds < 60 -> "$seconds segundos atrás"
        seconds < 3600 -> {
            val min: Int = (seconds / 60).toInt()
            if (min > 1) "$min minutos atrás" else "$min minuto atrás"
        }
        seconds < 86400 -> {
            val hr: Int = (seconds / 3600).toInt()
            if (hr > 1) "$hr horas atrás" else "$hr hora atrás"
        }
        seconds < 604800 -> {
            val day: Int = (seconds / 86400).toInt()
            if (day > 1) "$day dias atrás" else "$day dia atrás"
        }
        else -> {
            val week = seconds / 604800
            if (week > 1) "$week semanas atrás" else "$week semana atrás"
        }
    }
}

/**
 * GONE also removes the view from layout; a null receiver is ignored.
 */
fun View?.hide() {
    this?.visibility = View.GONE
}

/**
 * A latitude or longitude of exactly 0 is treated as no stored position.
 */
fun hasValidPosition(): Boolean {
    return LocationPreferences.locationLatitude != 0f &&
            LocationPreferences.locationLongitude != 0f
}

/**
 * INVISIBLE keeps the view's layout space, unlike hide.
 */
fun View?.makeInvisible() {
    this?.visibility = View.INVISIBLE
}

@SuppressLint("CheckResult")
fun ImageView.loadImage(url: String?, @DrawableRes placeholder: Int, corners: Boolean = false) {
    url?.run {
        val options = if (corners) {
            // Corner transformation is skipped (null) when no resources are available
            RequestOptions().placeholder(placeholder)
                .transform(CenterCrop(),
                    context.resources?.let {
                        RoundedCorners(it.getDimensionPixelSize(ActivityLoginBinding.c))
                    }
                )
        } else {
            RequestOptions().placeholder(placeholder).transform(CenterCrop())
        }

        Glide.with(this@loadImage)
            .load(url)
            .apply(options)
            .into(this@loadImage)
    } ?: setImageResource(placeholder)
}

/**
 * Integer division truncates toward zero, so 1999 ms gives 1 s.
 */
fun millisToSeconds(milliseconds: Long): Long = milliseconds / 1000

fun TabLayout?.addTabSelectedListener(function: (TabLayout.Tab?) -> Unit) {
    // Only onTabSelected forwards the tab; onTabUnselected and onTabReselected ignore it.
    this?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            function(tab)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

    })
}

/**
 * Widens to Long before multiplying so large counts such as 3,000,000 s do not overflow Int.
 */
fun secondsToMillis(seconds: Int): Long = (seconds.toLong() * 1000)

/**
 * A value of 0 leaves that side without a drawable.
 */
fun TextView.setDrawables(
    @DrawableRes drawableStart: Int = 0,
    @DrawableRes drawableTop: Int = 0,
    @DrawableRes drawableEnd: Int = 0,
    @DrawableRes drawableBottom: Int = 0
) {
    setCompoundDrawablesWithIntrinsicBounds(drawableStart, drawableTop, drawableEnd, drawableBottom)
}

/**
 * keepDecimalFormat bypasses the locale formatter and always prints an "R$" prefix with two
 * decimals. Otherwise a zero fraction is cut: 10f in pt-BR formats with ",00", whose tail parses
 * as 0, leaving only the part before the comma.
 */
fun Float.formatMoney(
    currencyLocale: Locale = Locale("pt", "BR"),
    keepDecimalFormat: Boolean = false
): String {
    val formatter = NumberFormat.getCurrencyInstance(currencyLocale)
    var moneyString = formatter.format(this)

    return if (keepDecimalFormat) {
        String.format("R$ %1.2f", this)
    } else if (moneyString.substringAfter(",").toIntOrNull() == 0) {
        // Drop the decimal part when it is all zeros
        moneyString = moneyString.substringBefore(",")
        moneyString
    } else {
        moneyString
    }
}

/**
 * Pairs the enabled state with one of two fixed background drawables.
 */
fun View.setButtonEnabled(shouldEnable: Boolean, resources: Resources) {
    if (shouldEnable) {
        enableWithBackground(ResourcesCompat.getDrawable(resources, DrawableIds.e0, null))
    } else {
        disableWithBackground(ResourcesCompat.getDrawable(resources, DrawableIds.d0, null))
    }
}

fun View?.show() {
    this?.visibility = View.VISIBLE
}

/**
 * A cart item's total: its unit price (totalPrice, the chosen size's price) plus its additionals,
 * times its quantity.
 */
fun calculateTotal(product: br.com.jalvirel.gastro.models.DMCheckoutProduct): Float {
    // Null item prices count as 0, null item quantities as 1, and null items as no additionals.
    // For example, totalPrice 20 with items (3 × 2) and (1.5 × null) gives 27.5, and times
    // quantity 2 gives 55.
    val additionals = product.items?.sumOf { ((it.price ?: 0f) * (it.quantity ?: 1)).toDouble() } ?: 0.0
    return ((product.totalPrice ?: 0f) + additionals.toFloat()) * product.quantity
}

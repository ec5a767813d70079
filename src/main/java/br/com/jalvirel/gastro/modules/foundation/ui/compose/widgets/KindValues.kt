package br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets

import ui.widgets.KindValue

/** This code as a [KindValue]. */
fun String.toKindValue(): KindValue {
    val code = this
    return object : KindValue {
        override val value: String = code
    }
}

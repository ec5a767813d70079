/*
 * Choices for redirect behaviour, kept by name through code shrinking.
 */
package br.com.jalvirel.gastro.modules.auth

import androidx.annotation.Keep

@Keep
enum class RedirectMode {
    NoRedirect,
    Default,
}

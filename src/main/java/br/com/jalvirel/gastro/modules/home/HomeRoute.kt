/*
 * Serializable singleton naming the nested home graph; @Keep guards it from shrinking.
 */
package br.com.jalvirel.gastro.modules.home

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data object HomeRoute

/*
 * Contract for a screen's title, with an optional OkHttpClient action and optional ConfigStore.
 */
package ui.screen

import app.remoteconfig.ConfigStore
import okhttp3.OkHttpClient

interface ScreenContent {
    val title: String
    val action: OkHttpClient?
    val trackingInfo: ConfigStore?
}

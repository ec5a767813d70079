/*
 * Models the app's lifecycle phases, where only the foreground phase records how the app was
 * opened.
 */
package br.com.jalvirel.gastro

import app.analytics2.AppOpenEvent.AppOpened

internal sealed interface AppLifecycleState {

    data object Initial : AppLifecycleState

    data object Background : AppLifecycleState

    data class Foreground(val openType: AppOpened.AppOpenedType) : AppLifecycleState
}

/*
 * Supplies the current push token, or null when none is available.
 */
package br.com.jalvirel.gastro.modules.push

interface PushTokenProvider {
    suspend fun getToken(): String?
}

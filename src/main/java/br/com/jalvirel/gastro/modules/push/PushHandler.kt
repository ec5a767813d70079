/*
 * Receives push payloads and token updates; both methods default to doing nothing.
 */
package br.com.jalvirel.gastro.modules.push

import android.content.Context

interface PushHandler {
    fun handleMessage(context: Context, data: Map<String, String>) {}

    suspend fun handleNewToken(context: Context?, token: String) {}
}

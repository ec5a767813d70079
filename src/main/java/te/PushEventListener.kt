package te

import android.content.Context

/** A listener for push messages and new push tokens, asked first whether it takes a message. */
interface PushEventListener {
    fun onMessage(context: Context, data: Map<String, String>)

    suspend fun onNewToken(context: Context, token: String)

    fun canHandle(context: Context, data: Map<String, String>): Boolean
}

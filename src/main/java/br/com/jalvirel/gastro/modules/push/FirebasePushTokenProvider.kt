package br.com.jalvirel.gastro.modules.push

import com.google.firebase.Firebase
import com.google.firebase.messaging.messaging
import kotlinx.coroutines.tasks.await

class FirebasePushTokenProvider : PushTokenProvider {
    // Returns null when the token can't be fetched.
    override suspend fun getToken(): String? = runCatching {
        // await throws on a failed task; runCatching turns that into null.
        Firebase.messaging.token.await()
    }.getOrNull()
}

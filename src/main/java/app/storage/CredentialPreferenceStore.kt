/*
 * Persists a Credential as three separate keys in a private SharedPreferences file and rebuilds it
 * on load. save writes each field that is present, load needs both tokens, and remove deletes all
 * three keys. Every write uses commit, so it blocks until the file is written and returns whether
 * that succeeded.
 */
package app.storage

import android.content.Context
import android.content.SharedPreferences
import app.company.Credential
import java.util.Date

class CredentialPreferenceStore(context: Context) : CredentialRepository {

    companion object

    private val preferences: SharedPreferences =
        context.getSharedPreferences("credential_shared_pref", Context.MODE_PRIVATE)

    override fun save(credential: Credential): Boolean {
        val editor = preferences.edit()
        val accessToken = credential.accessToken
        // Null or empty tokens are skipped rather than erased, so a value stored earlier stays in
        // place.
        if (!accessToken.isNullOrEmpty()) {
            editor.putString("credential_access_token", credential.accessToken)
        }
        val refreshToken = credential.refreshToken
        if (!refreshToken.isNullOrEmpty()) {
            editor.putString("credential_refresh_token", credential.refreshToken)
        }
        if (null != credential.expireDate) {
            editor.putLong("credential_expire_date", credential.expireDate.time)
        }

        return editor.commit()
    }

    override fun clear(): Boolean {
        return preferences.edit().remove("credential").commit()
    }

    override fun load(): Credential? {
        val accessToken: String? = preferences.getString("credential_access_token", null)
        val refreshToken: String? = preferences.getString("credential_refresh_token", null)
        // With no stored date, the default 0 yields Date(0), the epoch, not null.
        val expireDate: Long = preferences.getLong("credential_expire_date", 0)
        // A Credential is built only when both tokens are present; if one is missing, the result
        // is null even though the other is stored.
        return if (!accessToken.isNullOrEmpty() && !refreshToken.isNullOrEmpty()) {
            Credential(accessToken, refreshToken, Date(expireDate))
        } else {
            null
        }
    }

    override fun remove(): Boolean {
        return preferences.edit().remove("credential_access_token")
            .remove("credential_refresh_token").remove("credential_expire_date").commit()
    }
}

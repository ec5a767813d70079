/*
 * DataStore string key named home_pix_reminded_orders; changing that name stops reads of
 * previously saved values.
 */
package app.home.model

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

internal val pixRemindedOrdersKey: Preferences.Key<String> =
        stringPreferencesKey("home_pix_reminded_orders")

package app.datastore

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit

suspend fun AbsDataStorePersistent.putBool(key: String, value: Boolean) {
    // edit() suspends until this single-key transaction has been persisted.
    getDataStore().edit { pref -> pref[booleanPreferencesKey(key)] = value }
}

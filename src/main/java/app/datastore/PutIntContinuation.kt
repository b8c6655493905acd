/*
 * Stores one int preference, suspending until the data store's edit transaction completes.
 */
package app.datastore

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey

suspend fun AbsDataStorePersistent.putInt(key: String, value: Int) {
    getDataStore().edit { pref -> pref[intPreferencesKey(key)] = value }
}

/*
 * Reads one int preference from the data store's first emitted snapshot.
 */
package app.datastore

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import androidx.datastore.preferences.core.intPreferencesKey

suspend fun AbsDataStorePersistent.getInt(key: String, defaultValue: Int): Int {
    return getDataStore().data.map {
        // A missing key returns defaultValue.
        it[intPreferencesKey(key)] ?: defaultValue
    }.first()
}

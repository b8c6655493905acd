/*
 * Reads one boolean preference once, suspending until the data store emits its first snapshot.
 */
package app.datastore

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import androidx.datastore.preferences.core.booleanPreferencesKey

suspend fun AbsDataStorePersistent.getBool(key: String, defaultValue: Boolean): Boolean {
    return getDataStore().data.map {
        // An absent key yields defaultValue.
        it[booleanPreferencesKey(key)] ?: defaultValue
    }.first()
}

/*
 * Reads one long preference once; first() stops collecting after the flow's initial snapshot.
 */
package app.datastore

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import androidx.datastore.preferences.core.longPreferencesKey

suspend fun AbsDataStorePersistent.getLong(key: String, defaultValue: Long): Long {
    return getDataStore().data.map {
        it[longPreferencesKey(key)] ?: defaultValue
    }.first()
}

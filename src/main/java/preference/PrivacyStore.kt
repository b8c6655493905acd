package preference

import androidx.datastore.preferences.core.booleanPreferencesKey
import app.datastore.getBool
import config.ConfigPersistent
import kotlinx.coroutines.flow.first

/**
 * The settings store as the privacy prompt reads it.
 */
class PrivacyStore : ConfigPersistent() {
    suspend fun getBoolean(key: String, defaultValue: Boolean): Boolean = getBool(key, defaultValue)

    /**
     * Whether a value is stored under [key].
     */
    suspend fun contains(key: String): Boolean = getDataStore().data.first().contains(booleanPreferencesKey(key))
}

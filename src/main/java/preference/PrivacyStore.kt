/*
 * Adds a suspending boolean read over the shared config store that passes the key and default
 * straight through to getBool.
 */
package preference

import app.datastore.getBool
import config.ConfigPersistent

/**
 * The settings store as the privacy prompt reads it.
 */
class PrivacyStore : ConfigPersistent() {
    suspend fun getBoolean(key: String, defaultValue: Boolean): Boolean = getBool(key, defaultValue)
}

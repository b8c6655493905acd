/*
 * Blocking wrappers over the store named app. Each call runs the suspending read or write inside
 * runBlocking, so it holds the calling thread until the store answers.
 */
package app.datastore

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.runBlocking

/**
 * The app's own values, read and written from code that does not suspend.
 */
class AppDataStore : AbsDataStorePersistent() {
    override fun getDataStoreName(): String = "app"

    /**
     * This store as the suspending extensions take it.
     */
    private val persistent: AbsDataStorePersistent get() = this

    fun getLong(key: String, defaultValue: Long): Long = runBlocking { persistent.getLong(key, defaultValue) }

    /**
     * Writes through edit directly and blocks until the edit has finished.
     */
    fun putLong(key: String, value: Long) {
        runBlocking { getDataStore().edit { it[longPreferencesKey(key)] = value } }
    }

    fun getInt(key: String, defaultValue: Int): Int = runBlocking { persistent.getInt(key, defaultValue) }

    fun putInt(key: String, value: Int) {
        runBlocking { persistent.putInt(key, value) }
    }
}

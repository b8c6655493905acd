/*
 * Names the backing data store "config"; subclasses inherit that same store name.
 */
package config

import app.datastore.AbsDataStorePersistent

/**
 * The store of the user's settings.
 */
open class ConfigPersistent : AbsDataStorePersistent() {
    override fun getDataStoreName(): String = "config"
}

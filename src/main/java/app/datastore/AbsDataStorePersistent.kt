/*
 * Each subclass is set up with the locator's application during construction, so the locator must
 * be configured first.
 */
package app.datastore

import locator.ServiceLocator

/**
 * A DataStore-backed store of the app, opened with the application that the locator holds.
 */
abstract class AbsDataStorePersistent : PersistentDataStore() {
    init {
        initialized(ServiceLocator.Holder.instance.config.application)
    }
}

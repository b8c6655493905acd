/*
 * Keeps one instance per class: the first get creates it by reflection through the class's
 * no-argument constructor, and later calls reuse it.
 */
package locator

import android.app.Application

/**
 * Hands out one instance of each store, built on first request.
 */
class ServiceLocator {
    class Config {
        lateinit var application: Application
    }

    var initialized = false
    val config = Config()
    private val services = mutableMapOf<Class<*>, Any>()

    object Holder {
        val instance = ServiceLocator()
    }

    @Synchronized
    fun <T : Any> get(clazz: Class<T>): T =
        clazz.cast(services.getOrPut(clazz) { clazz.getDeclaredConstructor().newInstance() })
}

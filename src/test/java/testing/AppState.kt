/*
 * Call fresh before each test and before starting any activity. It clears the service locator's
 * initialized flag and services map and the repository and domain registries' maps, then reruns
 * App.onCreate on the same application. settle is the shared wait used after broadcasts and
 * clicks.
 */
package testing

import android.os.Looper
import app.domain.DomainRegistry
import app.repo.RepositoryManager
import com.hm.less.App
import locator.ServiceLocator
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Robolectric keeps one class loader for many tests, so the app's process-wide singletons would
 * carry the last test's application and database. This forgets them and runs App.onCreate again,
 * as a new process would.
 */
object AppState {
    fun fresh(): App {
        ServiceLocator.Holder.instance.initialized = false
        // services is private, so it is read by reflection. These casts throw if a holder is ever
        // not a MutableMap.
        ServiceLocator::class.java.getDeclaredField("services").apply { isAccessible = true }
            .let { (it.get(ServiceLocator.Holder.instance) as MutableMap<*, *>).clear() }
        (RepositoryManager.ManagerHolder.instance.repositories.value as MutableMap<*, *>).clear()
        (DomainRegistry.Holder.instance.domainMap.value as MutableMap<*, *>).clear()
        return (RuntimeEnvironment.getApplication() as App).also { it.onCreate() }
    }

    /**
     * Runs the main looper, its clock moving on 50 ms a round, until the app's background work
     * has come back to it.
     */
    fun settle(rounds: Int = 30) {
        repeat(rounds) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // The real sleep lets background threads move between rounds. With the default 30
            // rounds the looper clock advances 1500 ms and the wall time is at least 600 ms.
            Thread.sleep(20)
        }
    }
}

/*
 * Builds a main-looper Handler whose messages are asynchronous, so view-system sync barriers do
 * not hold them back. The shared instance is made once, when the object is first used.
 */
package app.ui.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

object MainThreadHandler {

    /**
     * Any reflection failure becomes null instead of breaking object initialization.
     */
    private val wrapped: MainLooperHandler? = runCatching {
        MainLooperHandler(createHandler(Looper.getMainLooper()))
    }.getOrNull()

    // Builds an asynchronous Handler; below API 28 the hidden constructor is reached through reflection.
    @JvmStatic
    fun createHandler(looper: Looper): Handler {
        return if (Build.VERSION.SDK_INT >= 28) {
            val method =
                Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            method.invoke(null, looper) as Handler
        } else {
            val constructor: Constructor<Handler> = try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.java
                )
            } catch (e: NoSuchMethodException) {
                // Without the hidden constructor, this falls back to a plain handler whose
                // messages are synchronous.
                return Handler(looper)
            }

            // The null callback leaves handling to the Handler, and true sets the async flag.
            constructor.newInstance(looper, null, true)
        }
    }

    @Volatile
    private var choreographer: Choreographer? = null
}

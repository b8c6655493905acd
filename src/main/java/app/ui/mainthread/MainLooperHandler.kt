package app.ui.mainthread

import android.os.Handler

/**
 * The handler that posts to the main looper.
 */
class MainLooperHandler(val handler: Handler)

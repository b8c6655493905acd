package todo.presentation

import kotlinx.coroutines.delay
import org.libpag.PAGView

// Restarts the PAG animation every 8 seconds
suspend fun PagReplayCoroutine(pagView: PAGView) {
    // Loop never ends; only cancelling the calling coroutine stops it.
    while (true) {
        delay(8000)
        pagView.stop()
        pagView.play()
    }
}

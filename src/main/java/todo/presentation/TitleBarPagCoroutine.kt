/*
 * Runs the PAG replay loop only while resumed; leaving RESUMED cancels it, and returning restarts
 * it.
 */
package todo.presentation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import org.libpag.PAGView

suspend fun ToDoParentFragment.TitleBarPagCoroutine(pagView: PAGView) = lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) { PagReplayCoroutine(pagView) }

package matrix

import android.content.Context
import app.widget.matrix.MatrixWidgetUpdater
import com.hm.components.todo.presentation.remote.quadrant.MatrixProvider

/**
 * Lays out or refreshes one matrix widget.
 */
suspend fun updateMatrixWidget(provider: MatrixProvider, context: Context, appWidgetId: Int) =
    MatrixWidgetUpdater(provider, context, appWidgetId).invokeSuspend()

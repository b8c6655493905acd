package todo.list.fragment

import android.content.Context
import com.hm.components.todo.presentation.remote.list.TodoItemWidgetProvider
import com.hm.components.todo.presentation.remote.quadrant.MatrixProvider
import todo.presentation.TodoEvent
import todo.widget.MatrixWidget

suspend fun handleEffect(context: Context, state: TodoEvent) {
    // Callers must pass ItemChanged, because any other event fails this cast.
    val item = (state as TodoEvent.ItemChanged).todoLocal
    TodoItemWidgetProvider.updateWidget(context, item)
    MatrixWidget.updateWidget(context)
    MatrixProvider.updateWidget(context)
}

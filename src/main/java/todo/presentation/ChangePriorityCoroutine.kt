package todo.presentation

import android.util.Log
import todo.model.copy

suspend fun ToDoViewModel.ChangePriorityCoroutine(index: Int) {
    val oldItem = todoList[index]
    val newResult = computeDestination(oldItem.data.priority.next())

    if (newResult.priority == null) {
        Log.e("ToDoViewModel", "todo is full")
        ChangePriorityNotifyCoroutine()
    } else {
        val oldPriority = oldItem.data.priority
        val oldCounter = priorityCounts[oldPriority] ?: 0
        val newCounter = priorityCounts[newResult.priority] ?: 0
        val newItem = oldItem.copy(data = oldItem.data.copy(priority = newResult.priority))
        // One count moves from the old priority to the new one, for example old 3 to 2 and new 1
        // to 2.
        priorityCounts[oldPriority] = oldCounter - 1
        priorityCounts[newResult.priority] = newCounter + 1
        ChangePriorityUpdateCoroutine(index, newItem, newResult.flag)
    }
}

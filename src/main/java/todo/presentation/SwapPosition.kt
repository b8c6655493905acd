package todo.presentation

import java.util.Collections
import todo.model.TodoItem
import app.todo.data.TodoAction
import todo.model.copy

suspend fun ToDoViewModel.swapPosition(fromPosition: Int, toPosition: Int, currentList: List<TodoItem>){
    // Works on a copy so currentList is not modified.
    val list = ArrayList(currentList)
    // Taken before reordering, so the status checks below see the moved item's original data.
    val todoToMove = list[fromPosition]

    // Adjacent swaps shift every item in between by one, so moving 0 to 2 turns [A,B,C,D] into
    // [B,C,A,D].
    if (fromPosition < toPosition) {
        for (i in fromPosition until toPosition) {
            Collections.swap(list, i, i + 1)
        }
    } else {
        for (i in fromPosition downTo toPosition + 1) {
            Collections.swap(list, i, i - 1)
        }
    }

    todoList.clear()
    todoList.addAll(list)

    // Read after the reorder. When toPosition equals this index, neither branch runs and the
    // status stays unchanged.
    val doneIndex = findDoneIndicator()

    // Moving an item across the done indicator switches its status
    if (toPosition > doneIndex && todoToMove.data.status != TodoAction.Done) {
        // For example, with the indicator at 2 after the reorder, a pending item moved to 4 is
        // written back as Done with a fresh createTime.
        todoList[toPosition] =
            todoToMove.copy(
                data = todoToMove.data.copy(
                    status = TodoAction.Done,
                    createTime = System.currentTimeMillis()
                )
            )
    }
    else if (toPosition < doneIndex && todoToMove.data.status != TodoAction.Pending) {
        todoList[toPosition] =
            todoToMove.copy(
                data = todoToMove.data.copy(
                    status = TodoAction.Pending,
                    createTime = System.currentTimeMillis()
                )
            )
    }

    // Set before the send, which may suspend until the channel takes the signal.
    clearing = true

    pendingChannel.send(Unit)
}

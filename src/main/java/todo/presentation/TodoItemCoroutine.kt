package todo.presentation

/**
 * The !! throws on a null priority, so callers must check first.
 */
suspend fun ToDoViewModel.TodoItemCoroutine(todoContent: String, result: PriorityResult) = insertItem(todoContent, result.priority!!)

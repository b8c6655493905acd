/*
 * Sends a reset event on doneChannel when a priority change finds no slot.
 */
package todo.presentation

suspend fun ToDoViewModel.ChangePriorityNotifyCoroutine() = doneChannel.send(TodoEvent.Reset.INSTANCE)

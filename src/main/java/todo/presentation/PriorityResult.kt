package todo.presentation

import app.todo.data.Priority

/**
 * Where an item can go: the priority with room (null when none has), and whether it is the one
 * asked for.
 */
data class PriorityResult(val priority: Priority?, val flag: Boolean)

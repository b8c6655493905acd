/*
 * Each function passes its own continuation to the Java method. If that method returns the
 * suspended marker the caller waits to be resumed, otherwise the returned value is the result at
 * once. The continuation is not intercepted, so it resumes on whatever thread the repository uses
 * to resume it.
 */
package app.repo

import app.todo.data.MatrixWidgetLocal
import app.todo.data.QuadrantWidgetLocal
import app.todo.data.TodoItem
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// The Kotlin forms of the repository methods, whose Java declarations take the caller's
// continuation.

suspend fun TodoQueryRepository.queryItems(): List<TodoItem> = suspendCoroutineUninterceptedOrReturn { queryItems(it) }

suspend fun TodoWriteRepository.insertMatrixWidget(widget: MatrixWidgetLocal): Unit = suspendCoroutineUninterceptedOrReturn { insertMatrixWidget(widget, it) }

suspend fun TodoWriteRepository.insertQuadrantWidget(widget: QuadrantWidgetLocal): Unit = suspendCoroutineUninterceptedOrReturn { insertQuadrantWidget(widget, it) }

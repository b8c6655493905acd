/*
 * Each wrapper passes its continuation to the matching Java DAO method. It returns that method's
 * value directly unless the method reports suspension, in which case the caller waits until the
 * DAO resumes the continuation. A failure resumed into the continuation is thrown at the call
 * site.
 */
package app.todo

import app.todo.data.MatrixWidgetLocal
import app.todo.data.QuadrantWidgetLocal
import app.todo.data.TodoItem
import app.todo.data.WidgetLocal
import todo.model.WidgetItem
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// The Kotlin forms of the DAO methods, whose Java declarations take the caller's continuation.

suspend fun TodoDao.getActiveTodos(): List<TodoItem> = suspendCoroutineUninterceptedOrReturn { getActiveTodos(it) }

/**
 * Unit wrappers give the caller nothing back but completion or an exception.
 */
suspend fun TodoDao.insertAll(list: List<TodoItem>): Unit = suspendCoroutineUninterceptedOrReturn { insertAll(list, it) }

/**
 * The Long comes back boxed through the continuation and is unboxed here.
 */
suspend fun TodoDao.insert(todoItem: TodoItem): Long = suspendCoroutineUninterceptedOrReturn { insert(todoItem, it) }

/**
 * Hands back the Int that the DAO reports for the update.
 */
suspend fun TodoDao.updateAll(list: List<TodoItem>): Int = suspendCoroutineUninterceptedOrReturn { updateAll(list, it) }

suspend fun WidgetDao.getMatrixWidgets(): List<MatrixWidgetLocal> = suspendCoroutineUninterceptedOrReturn { getMatrixWidgets(it) }

suspend fun WidgetDao.deleteMatrixWidget(id: Int): Unit = suspendCoroutineUninterceptedOrReturn { deleteMatrixWidget(id, it) }

/**
 * The nullable type lets the lookup come back as null, so callers have to handle that case.
 */
suspend fun WidgetDao.getMatrixWidget(id: Int): MatrixWidgetLocal? = suspendCoroutineUninterceptedOrReturn { getMatrixWidget(id, it) }

/**
 * Nullable like getMatrixWidget, and it returns the record model type rather than a local widget
 * type.
 */
suspend fun WidgetDao.getRecordById(id: Int): WidgetItem? = suspendCoroutineUninterceptedOrReturn { getRecordById(id, it) }

/**
 * Nullable, so a lookup can come back as null.
 */
suspend fun WidgetDao.getQuadrantWidget(id: Int): QuadrantWidgetLocal? = suspendCoroutineUninterceptedOrReturn { getQuadrantWidget(id, it) }

/**
 * Takes any WidgetLocal and returns the DAO's Long result.
 */
suspend fun WidgetDao.insertRecord(widgetLocal: WidgetLocal): Long = suspendCoroutineUninterceptedOrReturn { insertRecord(widgetLocal, it) }

suspend fun WidgetDao.deleteWidget(id: Int): Unit = suspendCoroutineUninterceptedOrReturn { deleteWidget(id, it) }

suspend fun WidgetDao.deleteQuadrantWidget(id: Int): Unit = suspendCoroutineUninterceptedOrReturn { deleteQuadrantWidget(id, it) }

suspend fun WidgetDao.getQuadrantWidgets(): List<QuadrantWidgetLocal> = suspendCoroutineUninterceptedOrReturn { getQuadrantWidgets(it) }

suspend fun WidgetDao.insertMatrixWidget(matrixWidgetLocal: MatrixWidgetLocal): Unit = suspendCoroutineUninterceptedOrReturn { insertMatrixWidget(matrixWidgetLocal, it) }

suspend fun WidgetDao.insertQuadrantWidget(quadrantWidgetLocal: QuadrantWidgetLocal): Unit = suspendCoroutineUninterceptedOrReturn { insertQuadrantWidget(quadrantWidgetLocal, it) }

/**
 * Returns every widget record as WidgetLocal, whatever kind it is.
 */
suspend fun WidgetDao.getWidgets(): List<WidgetLocal> = suspendCoroutineUninterceptedOrReturn { getWidgets(it) }

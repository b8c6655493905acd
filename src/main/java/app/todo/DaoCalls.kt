package app.todo

import app.todo.data.MatrixWidgetLocal
import app.todo.data.QuadrantWidgetLocal
import app.todo.data.TodoItem
import app.todo.data.WidgetLocal
import todo.model.WidgetItem
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// The Kotlin forms of the DAO methods, whose Java declarations take the caller's continuation.

suspend fun TodoDao.getActiveTodos(): List<TodoItem> = suspendCoroutineUninterceptedOrReturn { getActiveTodos(it) }

suspend fun TodoDao.insertAll(list: List<TodoItem>): Unit = suspendCoroutineUninterceptedOrReturn { insertAll(list, it) }

suspend fun TodoDao.insert(todoItem: TodoItem): Long = suspendCoroutineUninterceptedOrReturn { insert(todoItem, it) }

suspend fun TodoDao.updateAll(list: List<TodoItem>): Int = suspendCoroutineUninterceptedOrReturn { updateAll(list, it) }

suspend fun TodoSummaryDao.clearSummary(): List<MatrixWidgetLocal> = suspendCoroutineUninterceptedOrReturn { clearSummary(it) }

suspend fun TodoSummaryDao.deleteSummary(id: Int): Unit = suspendCoroutineUninterceptedOrReturn { deleteSummary(id, it) }

suspend fun TodoSummaryDao.getLatestSummary(id: Int): MatrixWidgetLocal? = suspendCoroutineUninterceptedOrReturn { getLatestSummary(id, it) }

suspend fun TodoSummaryDao.getRecordById(id: Int): WidgetItem? = suspendCoroutineUninterceptedOrReturn { getRecordById(id, it) }

suspend fun TodoSummaryDao.getRecordCount(id: Int): QuadrantWidgetLocal? = suspendCoroutineUninterceptedOrReturn { getRecordCount(id, it) }

suspend fun TodoSummaryDao.insertRecord(widgetLocal: WidgetLocal): Long = suspendCoroutineUninterceptedOrReturn { insertRecord(widgetLocal, it) }

suspend fun TodoSummaryDao.markDone(id: Int): Unit = suspendCoroutineUninterceptedOrReturn { markDone(id, it) }

suspend fun TodoSummaryDao.markPending(id: Int): Unit = suspendCoroutineUninterceptedOrReturn { markPending(id, it) }

suspend fun TodoSummaryDao.replaceAll(): List<QuadrantWidgetLocal> = suspendCoroutineUninterceptedOrReturn { replaceAll(it) }

suspend fun TodoSummaryDao.saveEntry(matrixWidgetLocal: MatrixWidgetLocal): Unit = suspendCoroutineUninterceptedOrReturn { saveEntry(matrixWidgetLocal, it) }

suspend fun TodoSummaryDao.updateRecord(quadrantWidgetLocal: QuadrantWidgetLocal): Unit = suspendCoroutineUninterceptedOrReturn { updateRecord(quadrantWidgetLocal, it) }

suspend fun TodoSummaryDao.upsertSummary(): List<WidgetLocal> = suspendCoroutineUninterceptedOrReturn { upsertSummary(it) }

package app.todo

import app.todo.data.MatrixWidgetLocal
import app.todo.data.QuadrantWidgetLocal
import app.todo.data.WidgetLocal

import todo.model.WidgetItem

@app.annotation.DaoName(name = "todo")
interface TodoSummaryDao {
    /**
     * clearSummary, replaceAll and upsertSummary take no arguments besides their own continuation
     * types.
     */
    suspend fun clearSummary(): List<MatrixWidgetLocal>
    suspend fun deleteSummary(id: Int)
    suspend fun getLatestSummary(id: Int): MatrixWidgetLocal?
    suspend fun getRecordById(id: Int): WidgetItem?
    suspend fun getRecordCount(id: Int): QuadrantWidgetLocal?
    suspend fun insertRecord(widgetLocal: WidgetLocal): Long
    suspend fun markDone(id: Int)
    suspend fun markPending(id: Int)
    suspend fun replaceAll(): List<QuadrantWidgetLocal>
    suspend fun saveEntry(matrixWidgetLocal: MatrixWidgetLocal)
    suspend fun updateRecord(quadrantWidgetLocal: QuadrantWidgetLocal)
    suspend fun upsertSummary(): List<WidgetLocal>
}

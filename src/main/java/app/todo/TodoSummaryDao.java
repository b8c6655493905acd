package app.todo;

import app.todo.data.MatrixWidgetLocal;
import app.todo.data.QuadrantWidgetLocal;
import app.todo.data.WidgetLocal;

import todo.model.WidgetItem;

@app.annotation.DaoName(name = "todo")
public interface TodoSummaryDao {
    /**
     * clearSummary, replaceAll and upsertSummary take no arguments besides their own continuation
     * types.
     */
    Object clearSummary(kotlin.coroutines.Continuation<? super java.util.List<MatrixWidgetLocal>> continuation);
    Object deleteSummary(int id, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
    Object getLatestSummary(int id, kotlin.coroutines.Continuation<? super MatrixWidgetLocal> continuation);
    Object getRecordById(int id, kotlin.coroutines.Continuation<? super WidgetItem> continuation);
    Object getRecordCount(int id, kotlin.coroutines.Continuation<? super QuadrantWidgetLocal> continuation);
    Object insertRecord(WidgetLocal widgetLocal, kotlin.coroutines.Continuation<? super Long> continuation);
    Object markDone(int id, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
    Object markPending(int id, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
    Object replaceAll(kotlin.coroutines.Continuation<? super java.util.List<QuadrantWidgetLocal>> continuation);
    Object saveEntry(MatrixWidgetLocal matrixWidgetLocal, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
    Object updateRecord(QuadrantWidgetLocal quadrantWidgetLocal, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
    Object upsertSummary(kotlin.coroutines.Continuation<? super java.util.List<WidgetLocal>> continuation);
}

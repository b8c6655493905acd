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
    Object clearSummary(SummaryCalls.ClearContinuation continuation);
    Object deleteSummary(int id, s4.d_2<? super p4.m_2> continuation);
    Object getLatestSummary(int id, s4.d_2<? super MatrixWidgetLocal> continuation);
    Object getRecordById(int id, s4.d_2<? super WidgetItem> continuation);
    Object getRecordCount(int id, s4.d_2<? super QuadrantWidgetLocal> continuation);
    Object insertRecord(WidgetLocal widgetLocal, s4.d_2<? super Long> continuation);
    Object markDone(int id, s4.d_2<? super p4.m_2> continuation);
    Object markPending(int id, s4.d_2<? super p4.m_2> continuation);
    Object replaceAll(ReplaceCalls.ReplaceAllContinuation continuation);
    Object saveEntry(MatrixWidgetLocal matrixWidgetLocal, s4.d_2<? super p4.m_2> continuation);
    Object updateRecord(QuadrantWidgetLocal quadrantWidgetLocal, s4.d_2<? super p4.m_2> continuation);
    Object upsertSummary(SummaryCalls.UpsertContinuation continuation);
}

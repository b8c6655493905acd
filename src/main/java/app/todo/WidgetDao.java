/*
 * Suspending DAO methods in their Java form: each takes a Continuation last and returns Object,
 * which holds either the result or the marker that the call has suspended. Kotlin code reaches
 * them through the DaoCalls wrappers, which supply the continuation.
 */
package app.todo;

import app.todo.data.MatrixWidgetLocal;
import app.todo.data.QuadrantWidgetLocal;
import app.todo.data.WidgetLocal;

import todo.model.WidgetItem;

@app.annotation.DaoName(name = "todo")
public interface WidgetDao {
    /**
     * getMatrixWidgets, getQuadrantWidgets and getWidgets take no arguments besides their own
     * continuation types.
     */
    Object getMatrixWidgets(kotlin.coroutines.Continuation<? super java.util.List<MatrixWidgetLocal>> continuation);
    Object deleteMatrixWidget(int id, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
    /**
     * The continuation's type allows a null result, matching the nullable return of the Kotlin
     * wrapper.
     */
    Object getMatrixWidget(int id, kotlin.coroutines.Continuation<? super MatrixWidgetLocal> continuation);
    Object getRecordById(int id, kotlin.coroutines.Continuation<? super WidgetItem> continuation);
    Object getQuadrantWidget(int id, kotlin.coroutines.Continuation<? super QuadrantWidgetLocal> continuation);
    /**
     * The result reaches the continuation as a boxed Long.
     */
    Object insertRecord(WidgetLocal widgetLocal, kotlin.coroutines.Continuation<? super Long> continuation);
    Object deleteWidget(int id, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
    Object deleteQuadrantWidget(int id, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
    Object getQuadrantWidgets(kotlin.coroutines.Continuation<? super java.util.List<QuadrantWidgetLocal>> continuation);
    Object insertMatrixWidget(MatrixWidgetLocal matrixWidgetLocal, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
    Object insertQuadrantWidget(QuadrantWidgetLocal quadrantWidgetLocal, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
    /**
     * Returns all widget records as WidgetLocal, whatever kind they are.
     */
    Object getWidgets(kotlin.coroutines.Continuation<? super java.util.List<WidgetLocal>> continuation);
}

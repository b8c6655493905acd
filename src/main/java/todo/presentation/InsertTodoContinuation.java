package todo.presentation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.hm.components.todo.presentation.ToDoViewModel", f = "ToDoViewModel.kt", l = 444, m = "insertTodo")
public final class InsertTodoContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public Object spilled;
    public final ToDoViewModel viewModel;

    public InsertTodoContinuation(ToDoViewModel toDoViewModel, Continuation<? super InsertTodoContinuation> typeToken) {
        super((Continuation) typeToken);
        viewModel = toDoViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stores the resumed value and sets the top bit of label, then re-enters insertTodo with
        // null arguments and this object as its continuation.
        this.result = result;
        label |= Integer.MIN_VALUE;
        return ToDoViewModel.insertTodo(viewModel, null, null, this);
    }
}

/*
 * Handles a done tap for the adapter. It finds the tapped item's position in the view model's list
 * by id and starts the done coroutine in the view model's scope with that position.
 */
package app.todo.quadrant;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.util.Log;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;

import todo.model.TodoItem;

import todo.presentation.QuadrantItemDoneCoroutine;
import todo.presentation.ToDoViewModel;

import kotlin.jvm.functions.Function1;

public final class DoneToggleHandler extends Lambda implements Function1 {
    public final QuadrantAdapter adapter;

    public DoneToggleHandler(QuadrantAdapter adapter) {
        super(1);
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(Object p1) {
        TodoItem it = (TodoItem) p1;
        Intrinsics.checkNotNullParameter(it, "it");
        ToDoViewModel viewModel = this.adapter.viewModel;

        final Ref.IntRef index = new Ref.IntRef();
        index.element = -1;
        int position = 0;
        // The loop has no break, so when ids repeat the last match wins. For ids [4, 7, 9] and a
        // tapped id 7, the index ends as 1.
        for (TodoItem item : viewModel.getTodoList()) {
            int next = position + 1;
            Intrinsics.checkNotNullParameter(item, "<this>");
            if (item.getData().getId() == it.getData().getId()) {
                index.element = position;
            }
            position = next;
        }

        // If the item's id is no longer in the list, an error is logged and no coroutine is
        // launched.
        if (index.element == -1) {
            Log.e("ToDoViewModel", "quadrantItemDone error !!");
        } else {
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new QuadrantItemDoneCoroutine(viewModel, index, null));
        }

        return Unit.INSTANCE;
    }
}

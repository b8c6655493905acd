package app.todo.quadrant;

import a5.h_2;
import a5.i_2;
import a5.t_2;

import android.util.Log;

import app.shortcut.guide.CoroutineUtils;

import p4.m_2;

import todo.model.TodoItem;

import todo.presentation.QuadrantItemDoneCoroutine;
import todo.presentation.ToDoViewModel;

import z4.l_2;

/**
 * Resolves a done toggle to a list index in the view model and starts the coroutine that updates
 * that entry.
 */
public final class DoneToggleHandler extends i_2 implements l_2 {
    public final QuadrantAdapter adapter;

    public DoneToggleHandler(QuadrantAdapter adapter) {
        super(1);
        this.adapter = adapter;
    }

    @Override
    public final Object g(Object p1) {
        TodoItem it = (TodoItem) p1;
        h_2.e(it, "it");
        ToDoViewModel refreshQuadrantAfterDoneToggle = this.adapter.viewModel;
        refreshQuadrantAfterDoneToggle.getClass();

        final t_2 index = new t_2();
        index.element = -1;
        int position = 0;
        // There is no break, so if several entries share the id, the last match wins.
        for (TodoItem item : refreshQuadrantAfterDoneToggle.todoList) {
            int next = position + 1;
            h_2.e(item, "<this>");
            if (item.getData().getId() == it.getData().getId()) {
                index.element = position;
            }
            position = next;
        }

        // An item no longer in the list only logs. No coroutine is launched.
        if (index.element == -1) {
            Log.e("ToDoViewModel", "quadrantItemDone error !!");
        } else {
            CoroutineUtils.launch(CoroutineUtils.getViewModelScope(refreshQuadrantAfterDoneToggle), null, new QuadrantItemDoneCoroutine(refreshQuadrantAfterDoneToggle, index, null), 3);
        }

        return m_2.a;
    }
}

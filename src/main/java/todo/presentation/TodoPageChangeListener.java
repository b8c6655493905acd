/*
 * Keeps the parent fragment's toolbar in step with the pager: on each page selection it shows or
 * hides the matrix button and sets the type button's background drawable. Positions other than 0
 * and 1 change nothing; the pager adapter has exactly those two pages.
 */
package todo.presentation;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.todo.resources.TodoDrawableIds;

import todo.databinding.TodoParentBinding;

import kotlin.jvm.internal.Intrinsics;

public final class TodoPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final ToDoParentFragment fragment;

    public TodoPageChangeListener(ToDoParentFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onPageSelected(int position) {
        // Page 0 hides the matrix button and shows the quadrant icon.
        if (position == 0) {
            // Reads the binding at selection time; if the fragment has none yet, this throws
            // rather than skipping the update.
            TodoParentBinding binding = fragment.todoViewBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("todoViewBinding");
                throw null;
            }
            binding.todoMatrix.setVisibility(View.GONE);
            View todoType = binding.todoType;
            Intrinsics.checkNotNullExpressionValue(todoType, "todoViewBinding.todoType");
            todoType.setBackgroundResource(TodoDrawableIds.components_todo_type_quadrant);
            return;
        }
        if (position != 1) {
            return;
        }
        TodoParentBinding binding = fragment.todoViewBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("todoViewBinding");
            throw null;
        }
        // Page 1 shows the matrix button and gives the type button the list drawable, the reverse
        // of page 0.
        binding.todoMatrix.setVisibility(View.VISIBLE);
        View todoType = binding.todoType;
        Intrinsics.checkNotNullExpressionValue(todoType, "todoViewBinding.todoType");
        todoType.setBackgroundResource(TodoDrawableIds.components_todo_type_list);
    }
}

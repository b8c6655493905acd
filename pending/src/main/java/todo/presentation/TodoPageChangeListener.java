package todo.presentation;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.todo.resources.TodoDrawableIds;

import todo.databinding.TodoViewBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Switches the panel and the type icon to match the selected pager page.
 */
public final class TodoPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final TodoParentFragment fragment;

    public TodoPageChangeListener(TodoParentFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onPageSelected(int position) {
        // Page 0 hides listPanel (8 is View.GONE) and shows the quadrant icon.
        if (position == 0) {
            TodoViewBinding binding = fragment.todoViewBinding;
            // Throws if the fragment's binding is not yet set, for example when a page is selected
            // before the view is bound.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("todoViewBinding");
                throw null;
            }
            binding.listPanel.setVisibility(8);
            TodoViewBinding binding1 = fragment.todoViewBinding;
            if (binding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("todoViewBinding");
                throw null;
            }
            View todoType = binding1.todoType;
            Intrinsics.checkNotNullExpressionValue(todoType, "todoViewBinding.todoType");
            todoType.setBackgroundResource(TodoDrawableIds.components_todo_type_quadrant);
            return;
        }
        // Only positions 0 and 1 exist. Any other position leaves the views unchanged.
        if (position != 1) {
            return;
        }
        TodoViewBinding binding = fragment.todoViewBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("todoViewBinding");
            throw null;
        }
        // 0 is View.VISIBLE, so the list panel shows only on page 1.
        binding.listPanel.setVisibility(0);
        TodoViewBinding binding1 = fragment.todoViewBinding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("todoViewBinding");
            throw null;
        }
        View todoType = binding1.todoType;
        Intrinsics.checkNotNullExpressionValue(todoType, "todoViewBinding.todoType");
        todoType.setBackgroundResource(TodoDrawableIds.components_todo_type_list);
    }
}

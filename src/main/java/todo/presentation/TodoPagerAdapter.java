package todo.presentation;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.jvm.internal.Intrinsics;

import app.todo.quadrant.ToDoQuadrantFragment;
import todo.list.fragment.ToDoListFragment;

public final class TodoPagerAdapter extends FragmentStateAdapter {
    public TodoPagerAdapter(Fragment fragment) {
        super(fragment);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
    }

    @Override
    public final int getItemCount() {
        return 2;
    }

    /**
     * Page 0 is the list, page 1 the quadrants.
     */
    @Override
    public final Fragment createFragment(int position) {
        // Only 0 and 1 are requested because getItemCount is 2; any other value would still give a
        // quadrant fragment.
        return position == 0 ? new ToDoListFragment() : new ToDoQuadrantFragment();
    }
}

/*
 * The swipeable row that shows and edits one to-do item's text. Construction inflates a layout
 * whose root is a CustomSwipeLayout, checks that the required children exist, and attaches editor,
 * focus, swipe and click listeners that report back through ItemActions. bind does a full redraw,
 * while update touches only the views its DiffPayload concerns. Both rely on itemData being set,
 * since getItemData throws otherwise.
 */
package todo.list.item;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.shortcut.guide.CoroutineUtils;
import app.todo.data.TodoAction;
import app.todo.resources.TodoLayoutIds;
import app.todo.resources.TodoStringIds;
import app.todo.resources.TodoViewIds;
import binding.TodoItemBinding;
import com.hm.components.todo.presentation.list.widget.CustomSwipeLayout;
import theme.ColorResolver;
import todo.model.TodoItem;
import todo.presentation.DiffPayload;
import todo.list.action.ItemActions;

public final class TodoItemContentViewHolder extends TodoItemViewHolder {
    /**
     * Swipe-layout state value in which canSwipe allows a swipe.
     */
    public static final int DEFAULT_STATE = 0;

    public final ItemActions viewModel;
    public final TodoItemBinding viewBinding;

    public TodoItemContentViewHolder(RecyclerView recyclerView, ItemActions viewModel) {
        this(createBinding(recyclerView), viewModel);
    }

    private TodoItemContentViewHolder(final TodoItemBinding viewBinding, final ItemActions viewModel) {
        super(viewBinding);
        this.viewModel = viewModel;
        this.viewBinding = viewBinding;
        // Each listener gets this same holder, so it reads viewBinding and itemData at event time
        // rather than at construction.
        viewBinding.content.setOnEditorActionListener(new EditorActionListener(this));
        viewBinding.content.setOnFocusChangeListener(new ContentFocusListener(1, this));
        SwipeMenuListener swipeMenuListener = new SwipeMenuListener(this);
        // Added to the layout's listeners collection rather than set, so other listeners already
        // there are kept.
        viewBinding.rootView.listeners.add(swipeMenuListener);
        // contentParent and widgetParent share ContentRowClickListener and are told apart by kind 0 and 1.
        viewBinding.contentParent.setOnClickListener(new ContentRowClickListener(0, this));
        viewBinding.deleteParent.setOnClickListener(new DeleteMenuClickListener(4, this));
        viewBinding.widgetParent.setOnClickListener(new ContentRowClickListener(1, this));
    }

    private static TodoItemBinding createBinding(RecyclerView recyclerView) {
        View rootView = LayoutInflater.from(recyclerView.getContext())
                .inflate(TodoLayoutIds.components_todo_item, recyclerView, false);
        // id tracks the view being checked, so the exception at the end names the first missing
        // one. For example, if leftMenuTips is absent, the message names leftMenuTips.
        int id = TodoViewIds.content;
        EditText content = ViewBindings.findChildViewById(rootView, id);
        if (content != null) {
            id = TodoViewIds.contentParent;
            ConstraintLayout contentParent = ViewBindings.findChildViewById(rootView, id);
            if (contentParent != null) {
                id = TodoViewIds.deleteIcon;
                // deleteIcon, deleteTips, leftMenu, leftMenuIcon, rightMenu, widgetIcon and
                // widgetTips are only checked for presence and are not kept in the binding.
                if (ViewBindings.findChildViewById(rootView, id) != null) {
                    id = TodoViewIds.deleteParent;
                    ConstraintLayout deleteParent = ViewBindings.findChildViewById(rootView, id);
                    if (deleteParent != null) {
                        id = TodoViewIds.deleteTips;
                        if (ViewBindings.findChildViewById(rootView, id) != null) {
                            id = TodoViewIds.leftMenu;
                            if (ViewBindings.findChildViewById(rootView, id) != null) {
                                id = TodoViewIds.leftMenuIcon;
                                if (ViewBindings.findChildViewById(rootView, id) != null) {
                                    id = TodoViewIds.leftMenuTips;
                                    TextView leftMenuTips = ViewBindings.findChildViewById(rootView, id);
                                    if (leftMenuTips != null) {
                                        id = TodoViewIds.priority;
                                        View priority = ViewBindings.findChildViewById(rootView, id);
                                        if (priority != null) {
                                            id = TodoViewIds.rightMenu;
                                            if (ViewBindings.findChildViewById(rootView, id) != null) {
                                                // The cast runs only after rightMenu is found. A
                                                // root of any other type throws ClassCastException
                                                // instead of the missing-view error.
                                                CustomSwipeLayout swipeLayout = (CustomSwipeLayout) rootView;
                                                id = TodoViewIds.widgetIcon;
                                                if (ViewBindings.findChildViewById(rootView, id) != null) {
                                                    id = TodoViewIds.widgetParent;
                                                    ConstraintLayout widgetParent = ViewBindings.findChildViewById(rootView, id);
                                                    if (widgetParent != null) {
                                                        id = TodoViewIds.widgetTips;
                                                        if (ViewBindings.findChildViewById(rootView, id) != null) {
                                                            return new TodoItemBinding(swipeLayout, content,
                                                                    contentParent, deleteParent, leftMenuTips, priority,
                                                                    swipeLayout, widgetParent);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // todo.list.item.TodoItemViewHolder
    public boolean canSwipe() {
        return viewBinding.swipeLayout.state == DEFAULT_STATE;
    }

    @Override // todo.list.item.TodoItemViewHolder
    public void bind() {
        CustomSwipeLayout rootView = viewBinding.rootView;
        // The elevation value is read as a Number and converted to float; a non-numeric value
        // would throw ClassCastException.
        ViewCompat.setElevation(rootView,
                ((Number) ColorResolver.Colors.INSTANCE.itemElevation.getValue()).floatValue());
        viewBinding.content.setText(getItemData().getData().getContent());
        // Sets the colour bar, text colour, strike-through, focusability, left-menu label and
        // widget visibility from the item's status.
        applyItemStyle(getItemData());
    }

    @Override // todo.list.item.TodoItemViewHolder
    public void update(TodoItem todoItem, DiffPayload diffPayload) {
        // The new item is stored before any view work, so getItemData and getLabel see it.
        itemData = todoItem;
        diffPayload.toString();
        toString();
        // ColorChanged only recolours the priority bar, and PriorityChanged reruns the full style.
        // DoneChanged, ContentChanged and any other payload change no views here; only the stored
        // item is replaced.
        if (diffPayload instanceof DiffPayload.ColorChanged) {
            viewBinding.priority.setBackgroundColor(CoroutineUtils.resolveItemColor(todoItem));
        } else if (diffPayload instanceof DiffPayload.PriorityChanged) {
            applyItemStyle(todoItem);
        } else if (diffPayload instanceof DiffPayload.DoneChanged ? false
                : !(diffPayload instanceof DiffPayload.ContentChanged)) {
            boolean isExpandChange = diffPayload instanceof DiffPayload.StateChanged;
        }
    }

    @Override // todo.list.item.TodoItemViewHolder
    public void onDetach() {
        // Clearing focus on detach stops a recycled or off-screen EditText from keeping focus.
        viewBinding.content.clearFocus();
    }

    @Override // todo.list.item.TodoItemViewHolder
    public String getLabel() {
        return getItemData().getData().getContent();
    }

    /**
     * Styles the row according to whether the item is done.
     */
    public final void applyItemStyle(final TodoItem todoItem) {
        todoItem.getData().getContent();
        // The colour bar is set here too, so a PriorityChanged update also refreshes it.
        viewBinding.priority.setBackgroundColor(CoroutineUtils.resolveItemColor(todoItem));
        TextView content = viewBinding.content;
        TodoAction action = todoItem.getData().getStatus();
        TodoAction done = TodoAction.Done;
        // With status Done, the row gets the done text colour, strike-through, a non-focusable
        // field, the recover label and a GONE widget container. Any other status gives the normal
        // colour, no strike-through, an editable field, the done label and a visible widget
        // container.
        content.setTextColor(action == done
                ? ColorResolver.Colors.INSTANCE.doneTextColor()
                : ColorResolver.Colors.INSTANCE.normalTextColor());
        Paint paint = viewBinding.content.getPaint();
        paint.setStrikeThruText(todoItem.getData().getStatus() == done);
        // Both focus flags are cleared for done items, so neither a tap nor keyboard navigation
        // can start editing them.
        viewBinding.content.setFocusable(todoItem.getData().getStatus() != done);
        viewBinding.content.setFocusableInTouchMode(todoItem.getData().getStatus() != done);
        TextView leftMenuTips = viewBinding.leftMenuTips;
        Context context = leftMenuTips.getContext();
        String string;
        if (todoItem.getData().getStatus() == done) {
            string = context.getString(TodoStringIds.components_todo_item_recover);
        } else {
            string = context.getString(TodoStringIds.components_todo_item_done);
        }
        leftMenuTips.setText(string);
        // GONE rather than INVISIBLE, so the widget container takes no space in done rows.
        viewBinding.widgetParent.setVisibility(todoItem.getData().getStatus() == done ? View.GONE : View.VISIBLE);
    }
}

/*
 * Restarts a PAG animation from the top on each click, stopping before playing, and then tells the
 * fragment's router if one is set.
 */
package todo.presentation;

import android.view.View;

import org.libpag.PAGView;

import todo.router.UriRouter;

public final class ReplayClickListener implements View.OnClickListener {
    public final PAGView pagView;
    public final ToDoParentFragment fragment;

    public ReplayClickListener(PAGView pagView, ToDoParentFragment fragment) {
        this.pagView = pagView;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        pagView.stop();
        pagView.play();
        UriRouter router = fragment.router;
        if (router != null) {
            router.onPagClick();
        }
    }
}

/*
 * Listens to one view's move inside the path item animator and cleans up after it. On cancel, only
 * the axes that moved are reset. On end, both translations are reset, the listener detaches itself
 * from the ViewPropertyAnimator, and the holder is reported finished and dropped from
 * animatingHolders. The owner then gets the chance to report that every animation is over.
 */
package todoanimation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import todo.list.recycler.PathItemAnimator;

/**
 * Ends a move along a path: the view rests at its place and the animator is told the holder is
 * done.
 */
public final class PathChangeListener extends AnimatorListenerAdapter {
    public final RecyclerView.ViewHolder holder;
    public final ViewPropertyAnimator animator;
    public final PathItemAnimator owner;
    public final int deltaX;
    public final View view;
    public final int deltaY;
    public final RecyclerView.ViewHolder oldHolder;
    public final RecyclerView.ViewHolder newHolder;

    public PathChangeListener(RecyclerView.ViewHolder holder, ViewPropertyAnimator animator, PathItemAnimator owner,
                              int deltaX, View view, int deltaY, RecyclerView.ViewHolder oldHolder,
                              RecyclerView.ViewHolder newHolder) {
        this.holder = holder;
        this.animator = animator;
        this.owner = owner;
        this.deltaX = deltaX;
        this.view = view;
        this.deltaY = deltaY;
        this.oldHolder = oldHolder;
        this.newHolder = newHolder;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // For example, a purely vertical move (deltaX 0, deltaY 120) resets only translationY on
        // cancel.
        if (deltaX != 0) {
            view.setTranslationX(0.0F);
        }
        if (deltaY != 0) {
            view.setTranslationY(0.0F);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Detaching first keeps this listener from firing again when a later animation runs on the
        // same view's animator.
        animator.setListener(null);
        view.setTranslationX(0.0F);
        view.setTranslationY(0.0F);
        // The holder is dispatched as finished and removed from animatingHolders before
        // dispatchFinishedWhenDone runs, so that check sees the set without it.
        owner.dispatchAnimationFinished(holder);
        owner.animatingHolders.remove(holder);
        owner.dispatchFinishedWhenDone();
    }
}

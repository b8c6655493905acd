/*
 * Listener for a straight-line move of one item. On end it unhooks itself, reports the holder
 * finished, removes it from the manager's animatingHolders and calls dispatchFinishedWhenDone. On
 * cancel it snaps translation to zero, but only on an axis where the move had a nonzero delta.
 */
package app.recycler.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import todo.list.recycler.PathItemAnimator;

public final class MoveAnimatorListener extends AnimatorListenerAdapter {
  public final ItemAnimationManager owner;
  public final RecyclerView.ViewHolder holder;
  /**
   * deltaX and deltaY are the end coordinate minus the start coordinate, and they are only ever
   * tested against zero.
   */
  public final int deltaX;
  public final View itemView;
  public final int deltaY;
  public final ViewPropertyAnimator animator;

  @Override
  public final void onAnimationEnd(final Animator animator) {
    this.animator.setListener(null);
    this.owner.dispatchAnimationFinished(this.holder);
    this.owner.animatingHolders.remove(this.holder);
    this.owner.dispatchFinishedWhenDone();
  }

  @Override
  public final void onAnimationStart(final Animator animator) {
  }

  @Override
  public final void onAnimationCancel(final Animator animator) {
    // An axis with delta 0 was never animated, so its translation is left alone. For example,
    // deltaX 0 and deltaY 40 reset only translationY.
    if (this.deltaX != 0) {
      this.itemView.setTranslationX(0.0F);
    }

    if (this.deltaY != 0) {
      this.itemView.setTranslationY(0.0F);
    }
  }

  public MoveAnimatorListener(PathItemAnimator owner,
                             RecyclerView.ViewHolder holder,
                             int deltaX,
                             View itemView,
                             int deltaY,
                             ViewPropertyAnimator animator) {
    super();
    this.owner = owner;
    this.holder = holder;
    this.deltaX = deltaX;
    this.itemView = itemView;
    this.deltaY = deltaY;
    this.animator = animator;
  }
}

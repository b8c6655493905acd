/*
 * Listener for the fade-in of an added item. On end it unhooks itself from the view's animator,
 * reports the holder finished to the owning manager, removes it from the manager's
 * additionAnimations and calls dispatchFinishedWhenDone. A cancel only restores full opacity.
 */
package app.recycler.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

public final class AddAnimatorListener extends AnimatorListenerAdapter {
  public final ItemAnimationManager owner;
  public final RecyclerView.ViewHolder holder;
  public final View itemView;
  public final ViewPropertyAnimator animator;

  @Override
  public final void onAnimationEnd(Animator animator) {
    // Unhooking comes first because a later animation on this view reuses the same
    // ViewPropertyAnimator, and it must not call back into this listener.
    this.animator.setListener(null);
    this.owner.dispatchAnimationFinished(this.holder);
    this.owner.additionAnimations.remove(this.holder);
    this.owner.dispatchFinishedWhenDone();
  }

  @Override
  public final void onAnimationStart(final Animator animator) {
  }

  @Override
  public final void onAnimationCancel(final Animator animator) {
    this.itemView.setAlpha(1.0F);
  }

  public AddAnimatorListener(View itemView,
                            ViewPropertyAnimator animator,
                            RecyclerView.ViewHolder holder,
                            ItemAnimationManager owner) {
    super();
    this.owner = owner;
    this.holder = holder;
    this.itemView = itemView;
    this.animator = animator;
  }
}

/*
 * Listener for the animation of a removed item. On end it unhooks itself, restores full opacity,
 * reports the holder finished, removes it from the manager's removeAnimations and calls
 * dispatchFinishedWhenDone.
 */
package app.recycler.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

public final class RemoveAnimatorListener extends AnimatorListenerAdapter {
  public final ItemAnimationManager owner;
  public final RecyclerView.ViewHolder holder;
  public final ViewPropertyAnimator animator;
  public final View itemView;

  @Override
  public final void onAnimationEnd(final Animator animator) {
    this.animator.setListener(null);
    // Alpha goes back to 1 so a reused holder's view is not left faded.
    this.itemView.setAlpha(1.0F);
    this.owner.dispatchAnimationFinished(this.holder);
    this.owner.removeAnimations.remove(this.holder);
    this.owner.dispatchFinishedWhenDone();
  }

  @Override
  public final void onAnimationStart(final Animator animator) {
  }

  public RemoveAnimatorListener(View itemView,
                               ViewPropertyAnimator animator,
                               RecyclerView.ViewHolder holder,
                               ItemAnimationManager owner) {
    super();
    this.owner = owner;
    this.holder = holder;
    this.animator = animator;
    this.itemView = itemView;
  }
}

/*
 * Listener for the animation of the outgoing holder in a change, keyed on changeInfo.oldHolder. On
 * end it unhooks itself, restores alpha 1 and zero translation, reports oldHolder finished,
 * removes it from changeAnimations and calls dispatchFinishedWhenDone.
 */
package app.recycler.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;

public final class ChangeOldHolderListener extends AnimatorListenerAdapter {
  public final ItemAnimationManager owner;
  public final ChangeInfo changeInfo;
  public final ViewPropertyAnimator animator;
  public final View view;

  @Override
  public final void onAnimationEnd(final Animator animator) {
    this.animator.setListener(null);
    this.view.setAlpha(1.0F);
    this.view.setTranslationX(0.0F);
    this.view.setTranslationY(0.0F);
    this.owner.dispatchAnimationFinished(this.changeInfo.oldHolder);
    Collection changeAnimations = this.owner.changeAnimations;
    RecyclerView.ViewHolder holder = this.changeInfo.oldHolder;
    // Removal comes before dispatchFinishedWhenDone, so changeAnimations no longer holds this
    // holder when that call runs.
    changeAnimations.remove(holder);
    this.owner.dispatchFinishedWhenDone();
  }

  @Override
  public final void onAnimationStart(final Animator animator) {
  }

  public ChangeOldHolderListener(ItemAnimationManager owner,
      ChangeInfo changeInfo,
      ViewPropertyAnimator animator,
      View view) {
    super();
    this.owner = owner;
    this.changeInfo = changeInfo;
    this.animator = animator;
    this.view = view;
  }
}

/*
 * Starts one queued batch of animations. Type 0 treats the items as MoveInfo records and moves
 * each holder along either a straight line or a curve. Any other type treats the items as holders
 * and fades each one to alpha 1. Each holder joins the manager's running set before its animation
 * starts, and afterwards the batch is emptied and dropped from the manager's pending list.
 */
package app.recycler.animation;

import android.animation.ValueAnimator;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import app.todo.resources.TodoViewIds;

import todoanimation.PathAnimationUpdateListener;
import todoanimation.PathChangeListener;
import todo.list.recycler.PathItemAnimator;

import java.util.ArrayList;
import java.util.Iterator;

public final class PendingAnimationRunner implements Runnable {
  public final int type;
  public final ArrayList items;
  public final ItemAnimationManager owner;

  public PendingAnimationRunner(ArrayList items, ItemAnimationManager owner, int type) {
    this.type = type;
    this.items = items;
    this.owner = owner;
  }

  @Override
  public final void run() {
    switch (type) {
      case 0: {
        final ArrayList items = this.items;
        final ItemAnimationManager owner = this.owner;
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
          Object item = iterator.next();
          MoveInfo item_ = (MoveInfo) item;
          RecyclerView.ViewHolder holder = item_.holder;
          int fromX = item_.left;
          int fromY = item_.top;
          int toX = item_.right;
          int toY = item_.bottom;
          // Move batches require the manager to be a PathItemAnimator; with any other manager this
          // cast throws ClassCastException.
          PathItemAnimator itemAnimator = (PathItemAnimator) owner;
          // The adapter position is compared with the cycle-position tag on the item view. A
          // holder with no adapter position yields NO_POSITION (-1).
          int currentCyclePosition = holder.getAdapterPosition();
          Object tag = holder.itemView.getTag(TodoViewIds.components_todo_item_cycle_position);
          Integer order = null;

          if (tag instanceof Integer) {
            order = (Integer) tag;
          }

          // A holder still tagged with its current cycle position moves along a curve,
          // any other one is moved in a straight line.
          if (order == null || currentCyclePosition != order) {
            holder.getAdapterPosition();
            holder.toString();
            View view = holder.itemView;
            // Each delta is end minus start. For example, moving from (0, 100) to (0, 260) gives
            // deltaX 0 and deltaY 160, so only translationY is animated back to 0.
            int deltaX = toX - fromX;
            int deltaY = toY - fromY;
            if (deltaX != 0) {
              view.animate().translationX(0.0F);
            }

            if (deltaY != 0) {
              view.animate().translationY(0.0F);
            }

            // view.animate() returns the same animator as the translation calls above, so the
            // duration and listener set here apply to those translations too.
            ViewPropertyAnimator animator = view.animate();
            itemAnimator.animatingHolders.add(holder);
            animator.setDuration(itemAnimator.duration).setListener((new MoveAnimatorListener(
                    ((PathItemAnimator) itemAnimator), holder, deltaX, view, deltaY, animator))).start();
          } else {
            holder.getAdapterPosition();
            holder.toString();
            float startX = fromX;
            float startY = fromY;
            float endX = toX;
            float endY = toY;
            View view = holder.itemView;
            long duration = itemAnimator.duration;
            ViewPropertyAnimator animator = view.animate().setDuration(duration);
            itemAnimator.animatingHolders.add(holder);
            // The control point sits at half the view's width, using integer division, and halfway
            // between the start and end y. For example, width 300 and y from 100 to 260 give the
            // control point (150, 180).
            float ctrlX = (float) (view.getWidth() / 2);
            float ctrlY = startY + (endY - startY) / 2.0F;
            Path path = new Path();
            path.moveTo(startX, startY);
            path.quadTo(ctrlX, ctrlY, endX, endY);
            PathMeasure pathMeasure = new PathMeasure(path, false);
            float length = pathMeasure.getLength();

            // The animated value is the distance along the curve, from 0 to its length, over the
            // same duration as a straight move.
            ValueAnimator pathAnimator = ValueAnimator.ofFloat(0.0F, length).setDuration(duration);
            float[] pos = new float[2];
            pathAnimator.addUpdateListener(new PathAnimationUpdateListener(pathMeasure, pos, view));
            pathAnimator.addListener(new PathChangeListener(holder, animator, itemAnimator, toX - fromX, view, toY - fromY, holder, holder));
            pathAnimator.start();
          }
        }

        // Emptying the batch and dropping it from pendingMoves keeps a later pass from starting
        // these moves a second time.
        items.clear();
        owner.pendingMoves.remove(items);
        break;
      }
      default: {
        final ArrayList items = this.items;
        final ItemAnimationManager owner = this.owner;
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
          Object item = iterator.next();
          RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) item;
          View view = holder.itemView;
          ViewPropertyAnimator animator = view.animate();
          // The holder is registered before start, so AddAnimatorListener finds it to remove when
          // the fade ends.
          owner.additionAnimations.add(holder);
          animator.alpha(1.0F).setDuration(owner.addDuration).setListener(new AddAnimatorListener(view, animator, holder, owner)).start();
        }

        items.clear();
        owner.pendingAdditions.remove(items);
      }
    }
  }
}

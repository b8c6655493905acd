/*
 * Animate calls only queue holders, and runPendingAnimations starts them. Removals and changes
 * start on their views at once; moves and additions are copied into a batch, kept in pendingMoves
 * or pendingAdditions, and handed to PendingAnimationRunner. Started work sits in the animation
 * lists, and isRunning watches those together with the queues. endAnimation settles one holder and
 * endAnimations settles all of them.
 */
package app.recycler.animation;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the list's add, remove, move and change animations and runs them in batches: removals
 * first, then moves and changes, then additions. The subclass draws the moves.
 */
public abstract class ItemAnimationManager extends SimpleItemAnimator {
    /**
     * Filled by animateRemove, emptied by runPendingAnimations or endAnimation; nothing in it has
     * started to animate yet.
     */
    private final ArrayList<RecyclerView.ViewHolder> pendingRemovals = new ArrayList<>();
    private final ArrayList<RecyclerView.ViewHolder> pendingAddHolders = new ArrayList<>();
    private final ArrayList<MoveInfo> pendingMoveInfos = new ArrayList<>();
    private final ArrayList<ChangeInfo> pendingChanges = new ArrayList<>();

    /**
     * Batches of additions already handed to a runner; endAnimation drops a holder from every
     * batch and endAnimations clears them all.
     */
    public final ArrayList<ArrayList<RecyclerView.ViewHolder>> pendingAdditions = new ArrayList<>();
    /**
     * Batches of moves already handed to a runner, settled the same way as pendingAdditions.
     */
    public final ArrayList<ArrayList<MoveInfo>> pendingMoves = new ArrayList<>();
    /**
     * Read by isRunning and endAnimations; this class never adds to it, so whatever fills it must
     * also empty it before the finished signal can fire.
     */
    public final ArrayList<RecyclerView.ViewHolder> additionAnimations = new ArrayList<>();
    /** Holders whose move runs now. */
    public final ArrayList<RecyclerView.ViewHolder> animatingHolders = new ArrayList<>();
    /**
     * A removal stays here from the moment it starts, and isRunning stays true while it does.
     */
    public final ArrayList<RecyclerView.ViewHolder> removeAnimations = new ArrayList<>();
    /**
     * A change adds both its old and its new holder, so one change can make two entries.
     */
    public final ArrayList<RecyclerView.ViewHolder> changeAnimations = new ArrayList<>();
    /**
     * Read once at construction, so a later setAddDuration does not change this value.
     */
    public final long addDuration = getAddDuration();

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        // Settles any earlier entry for the holder first, so the same holder is never queued
        // twice.
        endAnimation(holder);
        pendingRemovals.add(holder);
        return true;
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        endAnimation(holder);
        // Starts invisible so it does not show before its addition runs; endAnimation restores
        // alpha 1 if it is cut short.
        holder.itemView.setAlpha(0.0F);
        pendingAddHolders.add(holder);
        return true;
    }

    @Override
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        View view = holder.itemView;
        // The view may still be mid-animation, so its current translation is folded into the start
        // point; fromX 100 with translationX -20 starts at 80.
        fromX += (int) view.getTranslationX();
        fromY += (int) view.getTranslationY();
        endAnimation(holder);
        int deltaX = toX - fromX;
        int deltaY = toY - fromY;
        // Nothing to cover: the move is reported finished now, and false tells RecyclerView that
        // nothing was queued.
        if (deltaX == 0 && deltaY == 0) {
            dispatchMoveFinished(holder);
            return false;
        }
        // Offsets the view by minus the distance so it stays on screen where it was until the move
        // runs; a move from 0 to 120 sets translationX to -120.
        view.setTranslationX(-deltaX);
        view.setTranslationY(-deltaY);
        pendingMoveInfos.add(new MoveInfo(holder, fromX, fromY, toX, toY));
        return true;
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder,
                                 int fromX, int fromY, int toX, int toY) {
        // The same holder on both sides is treated as a plain move.
        if (oldHolder == newHolder) {
            return animateMove(oldHolder, fromX, fromY, toX, toY);
        }
        endAnimation(oldHolder);
        if (newHolder != null) {
            endAnimation(newHolder);
            // The incoming view stays hidden until animateChangeNow fades it to alpha 1.
            newHolder.itemView.setAlpha(0.0F);
        }
        pendingChanges.add(new ChangeInfo(oldHolder, newHolder, fromX, fromY, toX, toY));
        return true;
    }

    @Override
    public void runPendingAnimations() {
        // Each removal fades to alpha 0 over getRemoveDuration and counts in removeAnimations from
        // the moment it starts.
        for (RecyclerView.ViewHolder holder : pendingRemovals) {
            View view = holder.itemView;
            ViewPropertyAnimator animator = view.animate();
            removeAnimations.add(holder);
            animator.setDuration(getRemoveDuration()).alpha(0.0F)
                    .setListener(new RemoveAnimatorListener(view, animator, holder, this)).start();
        }
        pendingRemovals.clear();
        if (!pendingMoveInfos.isEmpty()) {
            // The batch is a copy, so clearing pendingMoveInfos for the next round leaves the
            // runner's batch intact.
            ArrayList<MoveInfo> moves = new ArrayList<>(pendingMoveInfos);
            pendingMoves.add(moves);
            pendingMoveInfos.clear();
            new PendingAnimationRunner(moves, this, 0).run();
        }
        // Changes start right away, alongside the moves started above.
        for (ChangeInfo change : pendingChanges) {
            animateChangeNow(change);
        }
        pendingChanges.clear();
        if (!pendingAddHolders.isEmpty()) {
            // Copied for the same reason as the moves, so later animateAdd calls fill a fresh
            // queue.
            ArrayList<RecyclerView.ViewHolder> additions = new ArrayList<>(pendingAddHolders);
            pendingAdditions.add(additions);
            pendingAddHolders.clear();
            new PendingAnimationRunner(additions, this, 1).run();
        }
    }

    /**
     * The old view slides by the change's distance and fades out while the new view slides back to
     * translation 0 and fades in, both over getChangeDuration; a change from (0,0) to (0,50) moves
     * the old view down 50.
     */
    private void animateChangeNow(ChangeInfo change) {
        if (change.oldHolder != null) {
            View view = change.oldHolder.itemView;
            ViewPropertyAnimator animator = view.animate().setDuration(getChangeDuration());
            changeAnimations.add(change.oldHolder);
            animator.translationX(change.toX - change.fromX).translationY(change.toY - change.fromY).alpha(0.0F)
                    .setListener(new ChangeOldHolderListener(this, change, animator, view)).start();
        }
        if (change.newHolder != null) {
            View view = change.newHolder.itemView;
            ViewPropertyAnimator animator = view.animate();
            changeAnimations.add(change.newHolder);
            animator.translationX(0.0F).translationY(0.0F).setDuration(getChangeDuration()).alpha(1.0F)
                    .setListener(new ChangeNewHolderListener(this, change, animator, view)).start();
        }
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        // Cancels any running animation first, then settles the holder's entries one list at a
        // time.
        view.animate().cancel();
        if (pendingRemovals.remove(holder)) {
            view.setAlpha(1.0F);
            dispatchRemoveFinished(holder);
        }
        if (pendingAddHolders.remove(holder)) {
            view.setAlpha(1.0F);
            dispatchAddFinished(holder);
        }
        // Walks backwards so removing index i does not shift the entries still to be visited.
        for (int i = pendingMoveInfos.size() - 1; i >= 0; i--) {
            if (pendingMoveInfos.get(i).holder == holder) {
                view.setTranslationX(0.0F);
                view.setTranslationY(0.0F);
                dispatchMoveFinished(holder);
                pendingMoveInfos.remove(i);
            }
        }
        for (int i = pendingChanges.size() - 1; i >= 0; i--) {
            ChangeInfo change = pendingChanges.get(i);
            if (change.oldHolder == holder || change.newHolder == holder) {
                view.setAlpha(1.0F);
                view.setTranslationX(0.0F);
                view.setTranslationY(0.0F);
                // The boolean says whether the finished holder was the old side of the change.
                dispatchChangeFinished(holder, change.oldHolder == holder);
                pendingChanges.remove(i);
            }
        }
        // Holders already handed to a runner leave every batch here, without a finished event from
        // this method.
        for (List<MoveInfo> moves : pendingMoves) {
            moves.removeIf(move -> move.holder == holder);
        }
        for (List<RecyclerView.ViewHolder> additions : pendingAdditions) {
            additions.remove(holder);
        }
        // Reports the end of all animations if this holder was the last work left.
        dispatchFinishedWhenDone();
    }

    @Override
    public boolean isRunning() {
        // Queued and started work both count, and only when all eight lists are empty does
        // dispatchFinishedWhenDone report completion.
        return !pendingRemovals.isEmpty() || !pendingAddHolders.isEmpty() || !pendingMoveInfos.isEmpty()
                || !pendingChanges.isEmpty() || !animatingHolders.isEmpty() || !removeAnimations.isEmpty()
                || !additionAnimations.isEmpty() || !changeAnimations.isEmpty();
    }

    @Override
    public void endAnimations() {
        // allHolders is a snapshot, so endAnimation can remove entries from the pending lists
        // during this loop without a ConcurrentModificationException.
        for (RecyclerView.ViewHolder holder : allHolders()) {
            endAnimation(holder);
        }
        // Animations already started are cancelled through their views.
        for (RecyclerView.ViewHolder holder : allRunning()) {
            holder.itemView.animate().cancel();
        }
        pendingMoves.clear();
        pendingAdditions.clear();
        dispatchAnimationsFinished();
    }

    private ArrayList<RecyclerView.ViewHolder> allHolders() {
        // A holder queued in several lists appears once for each list, and the repeated
        // endAnimation call finds nothing left to settle.
        ArrayList<RecyclerView.ViewHolder> holders = new ArrayList<>(pendingRemovals);
        holders.addAll(pendingAddHolders);
        for (MoveInfo move : pendingMoveInfos) {
            holders.add(move.holder);
        }
        for (ChangeInfo change : pendingChanges) {
            if (change.oldHolder != null) holders.add(change.oldHolder);
            if (change.newHolder != null) holders.add(change.newHolder);
        }
        return holders;
    }

    private ArrayList<RecyclerView.ViewHolder> allRunning() {
        ArrayList<RecyclerView.ViewHolder> holders = new ArrayList<>(animatingHolders);
        holders.addAll(removeAnimations);
        holders.addAll(additionAnimations);
        holders.addAll(changeAnimations);
        return holders;
    }

    /**
     * Tells the list that every animation ended, once none runs or waits.
     */
    public final void dispatchFinishedWhenDone() {
        // Queued or started work on any holder holds the signal back.
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }
}

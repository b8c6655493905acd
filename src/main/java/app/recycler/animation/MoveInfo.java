/*
 * One pending move: the holder plus four coordinates, which the move runner reads as start (left,
 * top) and end (right, bottom).
 */
package app.recycler.animation;

import androidx.recyclerview.widget.RecyclerView;

public final class MoveInfo {
  public final RecyclerView.ViewHolder holder;
  public final int left;
  public final int top;
  public final int right;
  public final int bottom;

  public MoveInfo(RecyclerView.ViewHolder holder, int left, int top, int right, int bottom) {
    this.holder = holder;
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
  }
}

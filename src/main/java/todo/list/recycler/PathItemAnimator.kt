/*
 * Reuses the base manager's animations and publishes its move duration as a Java field.
 */
package todo.list.recycler

import app.recycler.animation.ItemAnimationManager

/**
 * The list's item animator. A row moved by a done or restore swipe (its cycle-position tag names
 * where it lands) travels along a curve; other moves slide straight.
 */
class PathItemAnimator : ItemAnimationManager() {
    /**
     * This field is read once, at construction, so it stays fixed at that value.
     */
    @JvmField
    val duration: Long = moveDuration
}

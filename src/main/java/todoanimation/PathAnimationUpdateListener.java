/*
 * Moves a view along a Path on each animation frame: the animated value is taken as a distance
 * along the path, and getPosTan writes the point at that distance into pos.
 */
package todoanimation;

import android.animation.ValueAnimator;
import android.graphics.PathMeasure;
import android.view.View;

/**
 * Places the view at the point of the path that the animated distance reaches.
 */
public final class PathAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final PathMeasure pathMeasure;
    public final float[] pos;
    public final View view;

    public PathAnimationUpdateListener(PathMeasure pathMeasure, float[] pos, View view) {
        this.pathMeasure = pathMeasure;
        this.pos = pos;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // pos must hold at least two floats; the tangent argument is null because only the point
        // is used.
        pathMeasure.getPosTan((Float) animation.getAnimatedValue(), pos, null);
        // setX and setY put the view's left and top edges on the point, not its centre.
        view.setX(pos[0]);
        view.setY(pos[1]);
    }
}

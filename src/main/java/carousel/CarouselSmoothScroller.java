/*
 * Smooth scroller for a carousel layout manager that moves only along the x axis. Both overrides
 * measure the gap between the manager's p and the value O0 returns for an adapter position, with
 * opposite signs.
 */
package carousel;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.v_2;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.carousel.b_2;

public final class CarouselSmoothScroller extends v_2 {
    public final CarouselLayoutManager layoutManager;

    public CarouselSmoothScroller(CarouselLayoutManager carouselLayoutManager, Context context) {
        super(context);
        this.layoutManager = carouselLayoutManager;
    }

    @Override
    public final PointF a(int i) {
        CarouselLayoutManager carouselLayoutManager = this.layoutManager;
        b_2 state = carouselLayoutManager.u;
        // While u is null, no direction vector is returned for any target.
        if (state == null) {
            return null;
        }
        // Example: if O0 gives 500 and p is 200, the vector is (300, 0), and f below gives -300
        // for a view at that same position.
        return new PointF(carouselLayoutManager.O0(state.a, i) - this.layoutManager.p, 0.0f);
    }

    @Override
    public final int f(View view, int i) {
        CarouselLayoutManager carouselLayoutManager = this.layoutManager;
        // The difference is truncated to int, so a fractional gap such as -180.7 becomes -180.
        int offset = (int) (this.layoutManager.p - carouselLayoutManager.O0(carouselLayoutManager.u.a, RecyclerView.n_2.J(view)));
        return offset;
    }
}

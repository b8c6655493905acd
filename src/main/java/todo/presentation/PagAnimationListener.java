/*
 * Listens to a PAG animation and rewinds the stored view to its first frame when playback ends;
 * the other callbacks only reject a null view.
 */
package todo.presentation;

import org.libpag.PAGView;

import kotlin.jvm.internal.Intrinsics;

public final class PagAnimationListener implements PAGView.PAGViewListener {
    public final PAGView pagView;

    public PagAnimationListener(PAGView pagView) {
        this.pagView = pagView;
    }

    @Override
    public final void onAnimationCancel(PAGView view) {
        Intrinsics.checkNotNullParameter(view, "view");
    }

    @Override
    public final void onAnimationEnd(PAGView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Resets the view given at construction, not the callback's argument, so a progress of 0.0
        // shows the start frame again.
        pagView.setProgress(0.0d);
    }

    @Override
    public final void onAnimationRepeat(PAGView pagView) {
        Intrinsics.checkNotNullParameter(pagView, "view");
    }

    @Override
    public final void onAnimationStart(PAGView pagView) {
        Intrinsics.checkNotNullParameter(pagView, "view");
    }

    @Override
    public final void onAnimationUpdate(PAGView pagView) {
        Intrinsics.checkNotNullParameter(pagView, "view");
    }
}

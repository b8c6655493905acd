// Stand-in for the libpag animation view (a native renderer that does not run on the JVM). A plain
// View that keeps the player's state: the composition, whether it plays, its progress, and calls
// its listeners as a player would. It draws nothing.
package org.libpag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PAGView extends View {
    public interface PAGViewListener {
        void onAnimationStart(PAGView view);

        void onAnimationEnd(PAGView view);

        void onAnimationCancel(PAGView view);

        void onAnimationRepeat(PAGView view);

        void onAnimationUpdate(PAGView view);
    }

    private final List<PAGViewListener> listeners = new ArrayList<>();
    private PAGFile composition;
    private boolean playing;
    private double progress;

    public PAGView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setComposition(PAGFile composition) {
        this.composition = composition;
        this.progress = 0.0d;
    }

    // ToDoParentFragment sets the composition as a Kotlin property, which needs this getter.
    public PAGFile getComposition() {
        return composition;
    }

    public void addListener(PAGViewListener listener) {
        listeners.add(listener);
    }

    /**
     * Only sets the playing flag and fires onAnimationStart; progress never advances, and
     * onAnimationEnd or onAnimationRepeat never fire, unlike the real view, which renders frames
     * and reports the end.
     */
    public void play() {
        playing = true;
        for (PAGViewListener listener : new ArrayList<>(listeners)) {
            listener.onAnimationStart(this);
        }
    }

    public void stop() {
        if (!playing) {
            return;
        }
        playing = false;
        for (PAGViewListener listener : new ArrayList<>(listeners)) {
            listener.onAnimationCancel(this);
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setProgress(double progress) {
        this.progress = Math.max(0.0d, Math.min(1.0d, progress));
        for (PAGViewListener listener : new ArrayList<>(listeners)) {
            listener.onAnimationUpdate(this);
        }
    }
}

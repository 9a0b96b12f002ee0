/*
 * Runs a submitted task during the activity window's next draw pass. execute stores the task and
 * then either asks the decor view to redraw or posts an animation-frame callback; onDraw runs the
 * task and clears it. If the shared config reads stopped after a run, or a draw with no task comes
 * after the deadline, the instance posts itself so that run removes it as a draw listener.
 */
package app.async;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.lifecycle.h0_2;

import java.util.concurrent.Executor;

import compat.ActivityOwner;

/**
 * Runs a pending task on the next draw of the activity window and stops listening
 * once the config reports stopped or ten seconds have passed.
 */
public final class FrameExecutor implements Executor, ViewTreeObserver.OnDrawListener, Runnable {

    public final ActivityOwner activity;
    public final long deadline;
    public Runnable pendingTask;
    public boolean drawReady;

    public FrameExecutor(ActivityOwner activity) {
        this.activity = activity;
        // The idle cutoff is fixed at construction. For example, an instance built at uptime 5 000
        // ms stops listening on the first idle draw after 15 000 ms.
        deadline = SystemClock.uptimeMillis() + 10000L;
        drawReady = false;
    }

    @Override
    public final void execute(Runnable runnable) {
        // Only one task is held. A second call before the next draw replaces the first, which then
        // never runs.
        pendingTask = runnable;
        View decor = activity.getWindow().getDecorView();

        if (drawReady) {
            // invalidate may only be called on the UI thread. Other threads use postInvalidate,
            // which queues the redraw there.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                decor.invalidate();
            } else {
                decor.postInvalidate();
            }
        } else {
            decor.postOnAnimation(new h0_2(2, this));
        }
    }

    @Override
    public final void onDraw() {
        if (pendingTask != null) {
            pendingTask.run();
            pendingTask = null;

            ConfigHolder config = activity.config;
            boolean stopped;
            synchronized(config.lock) {
                stopped = config.stopped;
            }
            if (stopped) {
                drawReady = false;
                // Removal is posted rather than done here because the view tree observer rejects
                // removing a draw listener while it is dispatching draws.
                activity.getWindow().getDecorView().post(this);
            }
        } else if (SystemClock.uptimeMillis() > deadline) {
            drawReady = false;
            activity.getWindow().getDecorView().post(this);
        }

    }

    @Override
    public final void run() {
        activity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(this);
    }
}

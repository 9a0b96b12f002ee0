/*
 * Flags the tracked activity's start and clears it on destroy.
 */
package z;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Stand-in for AndroidX's ActivityRecreator.LifecycleCheckCallbacks (package-private): f is the
 * activity currently being recreated; the callbacks note when it starts or is destroyed.
 */
public final class c_2 implements Application.ActivityLifecycleCallbacks {
    public Object f;
    public boolean started;
    public boolean destroyed;

    public c_2(Activity activity) {
        this.f = activity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (this.f == activity) {
            this.started = true;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    /**
     * Empty here; AndroidX queues the destroyed activity's stop on pause.
     */
    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (this.f == activity) {
            this.f = null;
            this.destroyed = true;
        }
    }
}

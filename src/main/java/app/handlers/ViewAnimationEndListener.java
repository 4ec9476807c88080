/*
 * When an animation ends, schedules PostedViewAction(3, view) to run three seconds later. The
 * action is posted to a Handler on the main looper, so it runs on the main thread whichever thread
 * ends the animation.
 */
package app.handlers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Listener that runs a delayed action on a view after an animation completes.
 */
public final class ViewAnimationEndListener extends AnimatorListenerAdapter {
    public final View view;

    public ViewAnimationEndListener(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        // Run the view action after 3 seconds
        new Handler(Looper.getMainLooper()).postDelayed(new PostedViewAction(3, this.view), 3000L);
    }
}

/*
 * Animator listener whose end callback does nothing, so attaching it adds no end behaviour.
 */
package app.handlers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationEndListener extends AnimatorListenerAdapter {
    @Override
    public final void onAnimationEnd(Animator animator) {
        // Nothing needs to happen when the animation ends
    }
}

/*
 * run() picks its branch from kind, and target must match that branch: a View for kind 3, a
 * StoreActivity3 for anything else.
 */
package app.handlers;

import android.view.View;
import android.widget.TextView;

import com.dalderex.parallellive.R;
import com.dalderex.parallellive.StoreActivity3;

/**
 * The app's posted UI actions. Kind 3: hides the given view (after the trigger animation).
 * Kind 4: StoreActivity3's title shows that premium is unlocked.
 */
public final class PostedViewAction implements Runnable {
    public final int kind;
    public final Object target;

    public PostedViewAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Only 3 is tested, so every other kind, not just 4, takes the StoreActivity3 branch and
        // casts target to it.
        if (this.kind == 3) {
            ((View) this.target).setVisibility(View.GONE);
        } else {
            ((TextView) ((StoreActivity3) this.target).getCachedView(R.id.paywallTitle)).setText(R.string.premium_unlocked);
        }
    }
}

/*
 * Finishes the activity held as target on any click. The target must be an Activity, whatever kind
 * holds.
 */
package handlers;

import android.app.Activity;
import android.view.View;

/**
 * StoreActivity3's up navigation (kind 1): closes the screen.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public NavigationClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        ((Activity) this.target).finish();
    }
}

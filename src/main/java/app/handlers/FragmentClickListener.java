/*
 * Replaces the clicked SecondFragment with a new FirstFragment in the same fragment manager. The
 * target must be a SecondFragment, whatever kind holds.
 */
package app.handlers;

import android.view.View;

import com.dalderex.parallellive.FirstFragment;
import com.dalderex.parallellive.SecondFragment;

/**
 * SecondFragment's button (kind 0): shows FirstFragment in the container SecondFragment is in.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public FragmentClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        SecondFragment fragment = (SecondFragment) this.target;
        // getId() is the container the fragment sits in, so FirstFragment takes its place there;
        // with no addToBackStack, Back does not return to SecondFragment.
        fragment.getParentFragmentManager().beginTransaction().replace(fragment.getId(), new FirstFragment()).commit();
    }
}

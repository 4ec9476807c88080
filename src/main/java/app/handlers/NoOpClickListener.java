package app.handlers;

import android.view.View;

/**
 * Click listener that does nothing. It is set on comment text.
 */
public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        // Tapping a comment does nothing.
    }
}

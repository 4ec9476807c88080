/*
 * Holds final references to an inflated layout's root, button and text view. The constructor only
 * assigns them, so callers must pass views already found in that layout.
 */
package bindings;

import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of fragment_second; the last constructor value picks the layout (0 = fragment_second). */
public final class LayoutBinding {
    public final ConstraintLayout root;
    public final Button button;
    public final TextView textView;

    public LayoutBinding(ConstraintLayout root, Button button, TextView textView, int layout) {
        this.root = root;
        this.button = button;
        this.textView = textView;
    }
}

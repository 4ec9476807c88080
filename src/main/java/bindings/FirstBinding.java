/*
 * Holds final references to an inflated layout's root, its category name field and its list. The
 * constructor only stores them, so callers must pass views already found in that layout.
 */
package bindings;

import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** View binding of fragment_first. */
public final class FirstBinding {
    public final ConstraintLayout root;
    public final EditText categoryName;
    public final RecyclerView recyclerView;

    public FirstBinding(ConstraintLayout root, EditText categoryName, RecyclerView recyclerView) {
        this.root = root;
        this.categoryName = categoryName;
        this.recyclerView = recyclerView;
    }
}

/*
 * On each click, fetches the view model from the activity instead of caching it, then sets its
 * text to the fixed string "1". Every click writes the same value.
 */
package app.handlers;

import android.view.View;

import com.dalderex.parallellive.CommentEditActivity;

/**
 * Click listener that posts "1" to the shared text view model.
 */
public final class CommentEditClickListener implements View.OnClickListener {
    public final CommentEditActivity activity;

    public CommentEditClickListener(CommentEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SharedTextViewModel sharedTextViewModel = activity.viewModel.getValue();
        sharedTextViewModel.text.setValue("1");
    }

}

package app.handlers;

import android.view.View;

import com.dalderex.parallellive.CommentEditActivity;

import kotlin.jvm.internal.Intrinsics;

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
        CommentEditActivity this$0 = activity;
        int i = CommentEditActivity.DEFAULT_STATE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        SharedTextViewModel sharedTextViewModel = (SharedTextViewModel) this$0.viewModel.getValue();
        sharedTextViewModel.getClass();
        sharedTextViewModel.text.setValue("1");
    }

}

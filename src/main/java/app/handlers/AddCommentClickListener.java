package app.handlers;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.dalderex.parallellive.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class AddCommentClickListener implements View.OnClickListener {
    public final Ref.ObjectRef holder;
    public final CommentEditAdapter adapter;

    public AddCommentClickListener(Ref.ObjectRef holder, CommentEditAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        Ref.ObjectRef $holder = this.holder;
        CommentEditAdapter this$0 = this.adapter;
        Intrinsics.checkNotNullParameter($holder, "$holder");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Editable editableText = ((EditText) ((CommentEditTextHolder) $holder.element).itemView.findViewById(R.id.edit_comment_text)).getText();
        ArrayList<String> arrayList = this$0.comments;
        Intrinsics.checkNotNull(arrayList);
        arrayList.add(0, editableText != null ? editableText.toString() : "");
        ((EditText) ((CommentEditTextHolder) $holder.element).itemView.findViewById(R.id.edit_comment_text)).setText("");
        this$0.notifyDataSetChanged();
        ArrayList<String> arrayList2 = this$0.comments;
        androidx.fragment.app.FragmentActivity fragmentManager = this$0.fragmentManager;
        PrefsStore.PrefsHelper.saveList(arrayList2, this$0.commentText, fragmentManager);
    }

}

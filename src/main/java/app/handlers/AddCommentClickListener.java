package app.handlers;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.dalderex.parallellive.R;

import java.util.ArrayList;

public final class AddCommentClickListener implements View.OnClickListener {
    public final om.z_2 holder;
    public final CommentEditAdapter adapter;

    public AddCommentClickListener(om.z_2 holder, CommentEditAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        om.z_2 $holder = this.holder;
        CommentEditAdapter this$0 = this.adapter;
        om.l_2.f($holder, "$holder");
        om.l_2.f(this$0, "this$0");
        Editable editableText = ((EditText) ((CommentEditTextHolder) $holder.s).a.findViewById(R.id.edit_comment_text)).getText();
        ArrayList<String> arrayList = this$0.comments;
        om.l_2.c(arrayList);
        arrayList.add(0, editableText != null ? editableText.toString() : "");
        ((EditText) ((CommentEditTextHolder) $holder.s).a.findViewById(R.id.edit_comment_text)).setText("");
        this$0.d();
        ArrayList<String> arrayList2 = this$0.comments;
        androidx.fragment.app.y_2 fragmentManager = this$0.fragmentManager;
        PrefsStore.PrefsHelper.saveList(arrayList2, this$0.commentText, fragmentManager);
    }

}

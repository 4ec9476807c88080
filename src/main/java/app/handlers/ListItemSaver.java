package app.handlers;

import android.widget.EditText;
import android.widget.Toast;

import com.dalderex.parallellive.FirstFragment;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.jvm.internal.Ref;

public final class ListItemSaver implements androidx.lifecycle.Observer {
    public final Ref.ObjectRef list;
    public final String indexText;
    public final FirstFragment fragment;

    public ListItemSaver(Ref.ObjectRef list, String indexText, FirstFragment fragment) {
        this.list = list;
        this.indexText = indexText;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        Ref.ObjectRef list = this.list;
        String indexText = this.indexText;
        FirstFragment this$0 = this.fragment;
        String str = (String) o;
        int i = FirstFragment.STABILITY;

        Object listObj = list.element;
        Objects.requireNonNull(listObj);
        Objects.requireNonNull(indexText);
        Objects.requireNonNull(this$0.binding);
        ((ArrayList) listObj).set(Integer.parseInt(indexText), ((EditText) this$0.binding.categoryName).getText().toString());

        ArrayList list2 = (ArrayList) list.element;
        androidx.fragment.app.FragmentActivity activity = this$0.getActivity();
        Objects.requireNonNull(activity);
        PrefsStore.PrefsHelper.saveList(list2, "categories", activity);

        Toast.makeText(this$0.getContext(), "Saved!", 0).show();
    }
}

package app.handlers;

import android.widget.EditText;
import android.widget.Toast;

import com.dalderex.parallellive.FirstFragment;

import java.util.ArrayList;
import java.util.Objects;

public final class ListItemSaver implements androidx.lifecycle.u_2 {
    public final om.z_2 list;
    public final String indexText;
    public final FirstFragment fragment;

    public ListItemSaver(om.z_2 list, String indexText, FirstFragment fragment) {
        this.list = list;
        this.indexText = indexText;
        this.fragment = fragment;
    }

    @Override
    public final void a(Object o) {
        om.z_2 list = this.list;
        String indexText = this.indexText;
        FirstFragment this$0 = this.fragment;
        String str = (String) o;
        int i = FirstFragment.defaultIndex;

        Object listObj = list.s;
        Objects.requireNonNull(listObj);
        Objects.requireNonNull(indexText);
        Objects.requireNonNull(this$0.binding);
        ((ArrayList) listObj).set(Integer.parseInt(indexText), ((EditText) this$0.binding.categoryInput).getText().toString());

        ArrayList list2 = (ArrayList) list.s;
        androidx.fragment.app.y_2 activity = this$0.g();
        Objects.requireNonNull(activity);
        PrefsStore.PrefsHelper.saveList(list2, "categories", activity);

        Toast.makeText(this$0.i(), "Saved!", 0).show();
    }
}

/*
 * Observer that, whenever the observed value changes, writes the fragment's current category name
 * into the shared list at the position given by indexText. It then stores the whole list under the
 * "categories" key and confirms with a toast.
 */
package app.handlers;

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
        Object listObj = list.element;
        Objects.requireNonNull(listObj);
        Objects.requireNonNull(indexText);
        Objects.requireNonNull(fragment.binding);
        ((ArrayList) listObj).set(Integer.parseInt(indexText), fragment.binding.categoryName.getText().toString());

        androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
        Objects.requireNonNull(activity);
        PrefsStore.PrefsHelper.saveList((ArrayList) list.element, "categories", activity);

        Toast.makeText(fragment.getContext(), "Saved!", Toast.LENGTH_SHORT).show();
    }
}

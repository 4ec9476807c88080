/*
 * Drives CommentEditActivity for the category index passed in the "button" extra. The activity
 * shows that category's name, lists its comments in a RecyclerView below an entry row, and saves
 * edits to PrefsStore. The open helper seeds the category list and the list for index "1" before
 * the activity starts. The tests then click row buttons and read the stored lists back.
 */
package com.dalderex.parallellive;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.handlers.PrefsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CommentEditTest {
    private CommentEditActivity open(String button) {
        // The activity is only created at this point, so its context can be used to write the
        // preferences before start and resume run.
        ActivityController<CommentEditActivity> c = Robolectric.buildActivity(CommentEditActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommentEditActivity.class).putExtra("button", button)).create();
        PrefsStore.PrefsHelper.saveList(new ArrayList<>(Arrays.asList("General", "Agree", "Disagree")), "categories", c.get());
        PrefsStore.PrefsHelper.saveList(new ArrayList<>(Arrays.asList("Yes", "True")), "1", c.get());
        return c.start().resume().visible().get();
    }

    private View row(CommentEditActivity a, int position) {
        RecyclerView list = a.findViewById(R.id.edit_comment_recyclerview);
        // Measuring and laying out the list makes it bind view holders; without this,
        // findViewHolderForAdapterPosition returns null. It is redone on every call so the rows
        // reflect the latest adapter change.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(View row) {
        return ((TextView) row.findViewById(R.id.textView)).getText().toString();
    }

    @Test
    public void showsTheCategoryAndEditsItsComments() {
        CommentEditActivity a = open("1");
        assertEquals("Agree", ((EditText) a.findViewById(R.id.category_name)).getText().toString());
        // Row 0 is the entry row with the text field, so stored comment i appears at adapter
        // position i + 1: "Yes" at 1 and "True" at 2.
        assertNotNull(row(a, 0).findViewById(R.id.edit_comment_text));
        assertEquals("Yes", text(row(a, 1)));
        assertEquals("True", text(row(a, 2)));

        ((EditText) row(a, 0).findViewById(R.id.edit_comment_text)).setText("Sure");
        row(a, 0).findViewById(R.id.add_button).performClick();
        // Adding puts the new comment at the front of the stored list and at row 1.
        assertEquals(Arrays.asList("Sure", "Yes", "True"), PrefsStore.PrefsHelper.loadList(a, "1"));
        assertEquals("Sure", text(row(a, 1)));

        row(a, 2).findViewById(R.id.delete_button).performClick();
        // Row 2 holds list index 1, "Yes". Deleting it leaves "Sure" and "True", and "True" moves
        // up into row 2.
        assertEquals(Arrays.asList("Sure", "True"), PrefsStore.PrefsHelper.loadList(a, "1"));
        assertEquals("True", text(row(a, 2)));
    }

    @Test
    public void saveStoresTheNameAtTheButtonIndex() {
        CommentEditActivity a = open("1");
        ((EditText) a.findViewById(R.id.category_name)).setText("Agreed");
        a.findViewById(R.id.save_button).performClick();
        // The button extra "1" picks which entry of categories the new name replaces.
        assertEquals(Arrays.asList("General", "Agreed", "Disagree"), PrefsStore.PrefsHelper.loadList(a, "categories"));
        assertEquals("Saved!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anIndexPastTheListFails() {
        // Three categories give indices 0 to 2, so index 3 throws while the activity opens.
        assertThrows(IndexOutOfBoundsException.class, () -> open("3"));
    }

    @Test
    public void secondFragmentsButtonShowsFirstFragment() {
        CommentEditActivity a = open("1");
        // commitNow puts SecondFragment in place at once, so its button exists for the click.
        a.getSupportFragmentManager().beginTransaction().replace(R.id.comment_edit_container, new SecondFragment()).commitNow();
        a.findViewById(R.id.button_second).performClick();
        // The click only queues the replace. Running it lets the check see FirstFragment with the
        // category name shown again.
        a.getSupportFragmentManager().executePendingTransactions();
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.comment_edit_container) instanceof FirstFragment);
        assertEquals("Agree", ((EditText) a.findViewById(R.id.category_name)).getText().toString());
    }
}

// Stand-in for the image picker chooser's cancel listener: nothing is picked.
package l7;

import android.content.DialogInterface;

public final class c_2 implements DialogInterface.OnCancelListener {
    public final h7.a_2 picker;

    public c_2(h7.a_2 picker) {
        this.picker = picker;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        picker.a(null);
    }
}

// Stand-in for the image picker chooser's cancel button: nothing is picked.
package l7;

import android.content.DialogInterface;

public final class d_2 implements DialogInterface.OnClickListener {
    public final h7.a_2 picker;

    public d_2(h7.a_2 picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        picker.a(null);
    }
}

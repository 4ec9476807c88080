// Stand-in for the image picker chooser's camera click: picks the camera and closes the dialog.
package l7;

import android.content.DialogInterface;
import android.view.View;

public final class a_2 implements View.OnClickListener {
    public final h7.a_2 picker;
    public final DialogInterface dialog;

    public a_2(h7.a_2 picker, DialogInterface dialog) {
        this.picker = picker;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        picker.a(i7.a_2.CAMERA);
        dialog.dismiss();
    }
}

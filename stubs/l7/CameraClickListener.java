// Stand-in for the image picker chooser's camera click: picks the camera and closes the dialog.
package l7;

import android.content.DialogInterface;
import android.view.View;

public final class CameraClickListener implements View.OnClickListener {
    public final h7.ProviderResultListener picker;
    public final DialogInterface dialog;

    public CameraClickListener(h7.ProviderResultListener picker, DialogInterface dialog) {
        this.picker = picker;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        picker.onResult(i7.ImageProvider.CAMERA);
        dialog.dismiss();
    }
}

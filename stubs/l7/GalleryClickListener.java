// Stand-in for the image picker chooser's gallery click: picks the gallery and closes the dialog.
package l7;

import android.content.DialogInterface;
import android.view.View;

public final class GalleryClickListener implements View.OnClickListener {
    public final h7.ProviderResultListener picker;
    public final DialogInterface dialog;

    public GalleryClickListener(h7.ProviderResultListener picker, DialogInterface dialog) {
        this.picker = picker;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        picker.onResult(i7.ImageProvider.GALLERY);
        dialog.dismiss();
    }
}

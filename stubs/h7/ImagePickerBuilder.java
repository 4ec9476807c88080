// Stand-in for the image picker's builder: starts the platform camera or gallery intent for a result.
package h7;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

public final class ImagePickerBuilder {
    public static final int REQUEST_CODE = 2404;

    public final Activity activity;
    public i7.ImageProvider imageProvider = i7.ImageProvider.BOTH;
    public boolean crop;
    public int maxWidth;
    public int maxHeight;
    public long maxSize;

    public ImagePickerBuilder(Activity activity) {
        this.activity = activity;
    }

    /** Starts the chosen source; the result comes back to the activity's onActivityResult. */
    public void start(int requestCode) {
        Intent intent;
        if (imageProvider == i7.ImageProvider.CAMERA) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*");
        }
        activity.startActivityForResult(intent, requestCode);
    }
}

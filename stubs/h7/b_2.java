// Stand-in for the image picker's builder: starts the platform camera or gallery intent for a result.
package h7;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

public final class b_2 {
    public static final int REQUEST_CODE = 2404;

    public final Activity activity;
    public i7.a_2 a = i7.a_2.BOTH;
    public boolean c;
    public int d;
    public int e;
    public long f;

    public b_2(Activity activity) {
        this.activity = activity;
    }

    /** Starts the chosen source; the result comes back to the activity's onActivityResult. */
    public void a(int requestCode) {
        Intent intent;
        if (a == i7.a_2.CAMERA) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*");
        }
        activity.startActivityForResult(intent, requestCode);
    }
}

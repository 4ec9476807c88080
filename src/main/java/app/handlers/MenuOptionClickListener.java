/*
 * Click handler with two actions, chosen by kind. Kind 0 switches MainActivity's camera between
 * the front and back lenses and records the new lens in toggleMode. Any other kind opens the
 * profile screen from StoreActivity3.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.dalderex.parallellive.MainActivity;
import com.dalderex.parallellive.ProfileActivity;
import com.dalderex.parallellive.StoreActivity3;

public final class MenuOptionClickListener implements View.OnClickListener {
    public final int kind;
    public final AppCompatActivity host;

    public MenuOptionClickListener(AppCompatActivity host, int i) {
        this.kind = i;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                MainActivity activity = (MainActivity) this.host;

                // toggleMode 1 means the front lens is in use and 2 means the back one; any other
                // value leaves both the camera and the mode unchanged.
                if (activity.toggleMode == 1) {
                    zk.Fotoapparat liveStreamController = activity.streamController;
                    if (liveStreamController != null) {
                        liveStreamController.switchTo(new wl.LensPositionSelector(cl.LensPosition.Back.INSTANCE), new el.CameraConfiguration(null, null, null, null, null, null, null, null, 1023));
                    }
                    // The mode is updated even when there is no stream controller, so later clicks
                    // still alternate between the two lenses.
                    activity.toggleMode = 2;
                } else if (activity.toggleMode == 2) {
                    zk.Fotoapparat liveStreamController = activity.streamController;
                    if (liveStreamController != null) {
                        liveStreamController.switchTo(new wl.LensPositionSelector(cl.LensPosition.Front.INSTANCE), new el.CameraConfiguration(null, null, null, null, null, null, null, null, 1023));
                    }
                    activity.toggleMode = 1;
                }
                return;
            }
            default: {

                // For any kind other than 0, host must be a StoreActivity3, or this cast throws.
                StoreActivity3 activity = (StoreActivity3) this.host;
                activity.startActivity(new Intent(activity, ProfileActivity.class));
                return;
            }
        }
    }
}

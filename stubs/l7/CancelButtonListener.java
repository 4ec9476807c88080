// Stand-in for the image picker chooser's cancel button: nothing is picked.
package l7;

import android.content.DialogInterface;

public final class CancelButtonListener implements DialogInterface.OnClickListener {
    public final h7.ProviderResultListener picker;

    public CancelButtonListener(h7.ProviderResultListener picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        picker.onResult(null);
    }
}

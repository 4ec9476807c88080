// Stand-in for the image picker chooser's cancel listener: nothing is picked.
package l7;

import android.content.DialogInterface;

public final class ChooserCancelListener implements DialogInterface.OnCancelListener {
    public final h7.ProviderResultListener picker;

    public ChooserCancelListener(h7.ProviderResultListener picker) {
        this.picker = picker;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        picker.onResult(null);
    }
}

// Stand-in for the image picker chooser's dismiss listener, which has nothing to do.
package l7;

import android.content.DialogInterface;

public final class ChooserDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}

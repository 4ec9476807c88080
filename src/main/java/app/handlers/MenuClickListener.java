/*
 * Shared click handler that does one of two things, chosen by kind. Kind 0 works on MainActivity:
 * it loads the comment list stored under the row index and makes it the active comments, or for
 * row 8 fires the trigger when it is enabled and ready. Any other kind works on a MenuAdapter row
 * and puts editing, links, privacy and settings behind the stored subscription state. When access
 * is refused it calls the adapter's upgrade callback.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.dalderex.parallellive.ApplicationClass;
import com.dalderex.parallellive.MainActivity;
import com.dalderex.parallellive.PrivacyActivity;
import com.dalderex.parallellive.SettingsActivity;

import java.util.ArrayList;
import java.util.Objects;

public final class MenuClickListener implements View.OnClickListener {
    public final int kind;
    public final int index;
    public final Object target;

    public MenuClickListener(int index, int kind, Object target) {
        this.kind = kind;
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                int index = this.index;
                MainActivity target = (MainActivity) this.target;

                // Lists are stored per row with the index as the key text, so row 3 reads key "3";
                // a missing key gives null.
                ArrayList list = PrefsStore.PrefsHelper.loadList(target, String.valueOf(index));
                if (index == 8) {
                    if (target.triggerEnabled && target.triggerReady) {
                        target.runTrigger();
                    }
                    if (list != null && !list.isEmpty()) {
                        int index2 = 1 % list.size();
                    }
                } else if (list != null) {
                    target.activeComments = list;
                }

                return;
            }
            default: {

                int index = this.index;
                MenuAdapter adapter = (MenuAdapter) this.target;

                if (index == 2) {
                    // Comment editing opens only when maxViewers holds 100000, the value
                    // grantProStatus sets; any other value asks for an upgrade.
                    if (PrefsStore.maxViewers != 100000) {
                        adapter.onUpgradeRequired.invoke();
                    } else {
                        Intent intent = new Intent(view.getContext(), MainActivity.class);
                        intent.putExtra("isEditComments", true);
                        view.getContext().startActivity(intent);
                    }
                }

                if (index == 3) {
                    SharedPreferences prefs = ApplicationClass.appContext.getSharedPreferences("preferences", Context.MODE_PRIVATE);
                    // Only a stored false blocks row 3; a missing key gives null, which is not
                    // equal to FALSE, so the click goes on to the checks below.
                    if (Objects.equals(prefs.contains("hasProSubscription") ? Boolean.valueOf(prefs.getBoolean("hasProSubscription", false)) : null, Boolean.FALSE)) {
                        adapter.onUpgradeRequired.invoke();
                        return;
                    }
                }

                SharedPreferences prefs = ApplicationClass.appContext.getSharedPreferences("preferences", Context.MODE_PRIVATE);
                // The remaining rows need the subscription key to exist, whatever its value; if it
                // was never written, the upgrade callback runs instead.
                if ((prefs.contains("hasProSubscription") ? Boolean.valueOf(prefs.getBoolean("hasProSubscription", false)) : null) != null) {
                    Intent intent;
                    int base = adapter.itemOffset;
                    // Link and screen rows come after itemOffset, so with an offset of 2 the rows
                    // at 6, 7 and 8 open the two links and the privacy screen.
                    if (index == base + 4) {
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://videos.example/playlist?list=tutorials"));
                    } else if (index == base + 5) {
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://community.example/invite"));
                    } else if (index == base + 6) {
                        intent = new Intent(view.getContext(), PrivacyActivity.class);
                    } else if (index == adapter.items.length + 1) {
                        intent = new Intent(view.getContext(), SettingsActivity.class);
                    } else {
                        return;
                    }
                    view.getContext().startActivity(intent);

                } else {
                    adapter.onUpgradeRequired.invoke();
                }

            }
        }
    }
}

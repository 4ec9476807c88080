package app.handlers;

import android.content.SharedPreferences;

import com.android.billingclient.api.Purchase;
import com.dalderex.parallellive.StoreActivity3;

import java.util.Iterator;
import java.util.List;

public final class StoreBillingListener implements f6.l_2 {
    public final StoreActivity3 activity;

    @Override
    public final void onPurchasesUpdated(com.android.billingclient.api.d_2 billingResult, List purchases) {
        StoreActivity3 this$0 = this.activity;
        int i = StoreActivity3.DEFAULT_STATE;
        om.l_2.f(this$0, "this$0");
        om.l_2.f(billingResult, "billingResult");
        int responseCode = billingResult.a;
        if (responseCode != 0 || purchases == null) {
            if (responseCode != 1) {
                if (responseCode == 7) {
                    SharedPreferences.Editor preferenceEditor = this$0.getSharedPreferences("preferences", 0).edit();
                    preferenceEditor.putBoolean("level5", true);
                    preferenceEditor.putInt("max_viewers", 100000);
                    preferenceEditor.putBoolean("show_profile", true);
                    preferenceEditor.putBoolean("show_verification", true);

                    // Commit changes to preferences
                    preferenceEditor.apply();

                    // Update max viewers in PrefsStore
                    PrefsStore.maxViewers = 100000;
                }
            }
        } else {
            Iterator iterator = purchases.iterator();
            while (iterator.hasNext()) {
                Purchase purchase = (Purchase) iterator.next();
                c2.i_2.s(new ProcessPurchaseTask(this$0, purchase, null));
            }
        }
    }

    public StoreBillingListener(StoreActivity3 activity) {
        this.activity = activity;
    }
}

package app.handlers;

import android.content.SharedPreferences;

import com.dalderex.parallellive.StoreActivity3;

/**
 * Listener for handling a billing result in the store.
 *
 * On success, it starts a new billing connection, marks level 5 as unlocked
 * in preferences and raises the maximum viewer count.
 */
public final class StoreBillingSetupListener implements f6.b_2 {
    public final StoreActivity3 activity;

    public StoreBillingSetupListener(StoreActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public final void a(com.android.billingclient.api.d_2 result) {
        StoreActivity3 this$0 = this.activity;
        int i = StoreActivity3.DEFAULT_STATE;
        om.l_2.f(this$0, "this$0");
        om.l_2.f(result, "result");
        SharedPreferences sharedPreferences = activity.getSharedPreferences("preferences", 0);
        int b = result.a;
        if (b == 0) {
            com.android.billingclient.api.b_2 bVar = activity.billingClient;
            if (bVar != null) {
                bVar.k(new StoreBillingConnectionListener(activity));
            }
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putBoolean("level5", true);
            edit.apply();
            PrefsStore.maxViewers = 100000;
        }

    }

}

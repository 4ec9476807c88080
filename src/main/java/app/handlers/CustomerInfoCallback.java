/*
 * Decides pro status from the customer info. With at least one active entitlement, it grants pro.
 * Without one, a stored legacyPurchase flag of true also grants pro. If neither holds, it resets
 * pro status and invokes the activity's paywall launcher action. An error resets pro status but
 * shows no paywall.
 */
package app.handlers;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalderex.parallellive.ApplicationClass;
import com.dalderex.parallellive.ProfileActivity;
import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback;

public final class CustomerInfoCallback implements ReceiveCustomerInfoCallback {
    public final ProfileActivity activity;

    @Override
    public void onError(PurchasesError error) {
        PrefsStore.PrefsHelper.resetProStatus();
    }

    public CustomerInfoCallback(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceived(CustomerInfo customerInfo) {
        if (!(customerInfo.getEntitlements().getActive().size() > 0)) {
            SharedPreferences prefs = ApplicationClass.appContext.getSharedPreferences("preferences", Context.MODE_PRIVATE);
            // The flag is read from the same "preferences" file where PurchaseRestoreTask records
            // whether any purchase was found.
            boolean legacyPurchase = prefs.getBoolean("legacyPurchase", false);

            if (!legacyPurchase) {
                PrefsStore.PrefsHelper.resetProStatus();
                this.activity.paywallLauncherAction.invoke();
                return;
            }
        }

        // Reached either with an active entitlement or with the legacy flag set.
        PrefsStore.PrefsHelper.grantProStatus(null, null);
    }
}

/*
 * Opens a RevenueCat paywall when the activity is created and registers itself to receive the
 * paywall's result, which it currently ignores.
 */
package com.dalderex.parallellive

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallActivityLauncher
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallResult
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallResultHandler

class StoreActivity4 : AppCompatActivity(), PaywallResultHandler {
    override fun onActivityResult(result: PaywallResult) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        val launcher = PaywallActivityLauncher(this, this)
        // The launcher shows the paywall only if the user lacks the "Pro Access" entitlement.
        launcher.launchIfNeeded(requiredEntitlementIdentifier = "Pro Access")

    }



}

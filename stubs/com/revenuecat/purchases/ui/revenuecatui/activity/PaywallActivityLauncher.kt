// Stand-in for RevenueCat UI's paywall launcher (PaywallActivityLauncher, PaywallResult, PaywallResultHandler): no paywall is shown; without the entitlement the user is taken to have closed it.
package com.revenuecat.purchases.ui.revenuecatui.activity

import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError

class PaywallActivityLauncher(resultCaller: ActivityResultCaller, private val resultHandler: PaywallResultHandler) {
    fun launchIfNeeded(requiredEntitlementIdentifier: String) {
        if (requiredEntitlementIdentifier !in Purchases.activeEntitlements()) {
            // resultCaller is never registered for a result, as RevenueCat's launcher does; only
            // Cancelled is ever delivered.
            Handler(Looper.getMainLooper()).post { resultHandler.onActivityResult(PaywallResult.Cancelled) }
        }
    }
}

sealed class PaywallResult {
    object Cancelled : PaywallResult()

    object Purchased : PaywallResult()

    class Error(val error: PurchasesError) : PaywallResult()
}

interface PaywallResultHandler : ActivityResultCallback<PaywallResult>

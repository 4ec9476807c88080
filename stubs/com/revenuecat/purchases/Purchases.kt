// Stand-in for RevenueCat's Purchases SDK (Purchases, CustomerInfo, LogLevel, ...): no entitlement is active unless a test grants it.
package com.revenuecat.purchases

import android.os.Handler
import android.os.Looper
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback

class Purchases private constructor() {
    fun getCustomerInfo(fetchPolicy: CacheFetchPolicy, callback: ReceiveCustomerInfoCallback) {
        val info = CustomerInfo(EntitlementInfos(activeEntitlements().associateWith { EntitlementInfo(it) }))
        // fetchPolicy is ignored, and onError is never called.
        Handler(Looper.getMainLooper()).post { callback.onReceived(info) }
    }

    companion object {
        var logLevel = LogLevel.INFO
        /**
         * Ready without configure; RevenueCat's sharedInstance throws until Purchases.configure
         * runs.
         */
        val sharedInstance = Purchases()
        private val granted = mutableSetOf<String>()

        internal fun activeEntitlements(): Set<String> = synchronized(granted) { granted.toSet() }

        /** Test-only: make the entitlement [identifier] active (or no longer active). */
        @JvmStatic
        fun setEntitlementActiveForTest(identifier: String, active: Boolean) {
            synchronized(granted) { if (active) granted.add(identifier) else granted.remove(identifier) }
        }
    }
}

enum class LogLevel { DEBUG, INFO }

enum class CacheFetchPolicy {
    CACHED_OR_FETCHED;

    companion object {
        fun default() = CACHED_OR_FETCHED
    }
}

class CustomerInfo(val entitlements: EntitlementInfos)

class EntitlementInfos(val active: Map<String, EntitlementInfo>)

class EntitlementInfo(val identifier: String)

data class PurchasesError(val message: String)

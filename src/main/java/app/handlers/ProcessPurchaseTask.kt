/*
 * Runs as a coroutine body: invoking it with a CoroutineScope calls activity.handlePurchase with
 * the captured purchase and returns its result, without using the scope.
 */
package app.handlers

import com.android.billingclient.api.Purchase
import com.dalderex.parallellive.StoreActivity3
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The coroutine that hands one updated purchase to StoreActivity3.handlePurchase. */
class ProcessPurchaseTask(
    private val activity: StoreActivity3,
    private val purchase: Purchase,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.handlePurchase(purchase)
}

/*
 * Runs a store screen on top of the Google Play Billing client. onCreate builds the client with
 * purchasesListener for purchase updates, connects a RecyclerView to a StoreItemAdapter that
 * starts empty, and then opens the billing connection through BillingConnectionListener. The
 * product and purchase query parameters are public fields for code that holds this activity.
 * handlePurchase acknowledges completed purchases, and the billing result goes to
 * acknowledgeListener.
 */
package com.dalderex.parallellive

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.StoreBillingListener
import app.handlers.BillingConnectionListener
import app.handlers.PurchaseUpdateListener
import app.handlers.StoreItemAdapter
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StoreActivity2 : AppCompatActivity() {

    /**
     * Null until onCreate builds it; handlePurchase uses !!, so it must only be called after
     * onCreate.
     */
    @JvmField var billingClient: BillingClient? = null
    lateinit var adapter: StoreItemAdapter


    /**
     * Describes a single in-app (one-time) product with ID "holidayprice".
     */
    @JvmField val queryParams = QueryProductDetailsParams.newBuilder()
        .setProductList(
            //Product List
            listOf(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId("holidayprice")
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()
            )
        ).build()
    @JvmField val purchasesQueryParams = QueryPurchasesParams.newBuilder()
        .setProductType(BillingClient.ProductType.INAPP)
        .build()
    private val purchasesListener = PurchaseUpdateListener(this@StoreActivity2)
    private val acknowledgeListener = StoreBillingListener(this@StoreActivity2)
    private val activity = this

    companion object{
        const val defaultIndex = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_store2)

        billingClient =
                purchasesListener?.let {
                    // enablePendingPurchases must be called on the builder, or build fails in the
                    // billing library.
                    BillingClient.newBuilder(activity)
                        .setListener(it)
                        .enablePendingPurchases()
                        .build()
                } ?:
                throw IllegalArgumentException("Please provide a valid listener for purchases updates.")

        // Both lists start empty and are filled in later, after the products load.
        adapter = StoreItemAdapter(this, activity, arrayListOf(), arrayListOf())
        findViewById<RecyclerView>(R.id.store_recycler_view).adapter = adapter
        findViewById<RecyclerView>(R.id.store_recycler_view).itemAnimator = DefaultItemAnimator()
        val layoutm = LinearLayoutManager(this)
        layoutm.orientation = LinearLayoutManager.VERTICAL
        findViewById<RecyclerView>(R.id.store_recycler_view).layoutManager = layoutm

        // Started last, so the adapter and RecyclerView are already set up before any connection
        // callback runs.
        billingClient?.startConnection(BillingConnectionListener(this@StoreActivity2))
    }

    suspend fun handlePurchase(purchase: Purchase) {
        // Pending and unspecified purchases are skipped; only completed ones are acknowledged.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            // Already acknowledged purchases are skipped, so calling this twice for the same
            // purchase sends only one acknowledgement.
            if (!purchase.isAcknowledged) {
                val acknowledgePurchaseParams = AcknowledgePurchaseParams
                    .newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                // Moves the call off the caller's thread; the acknowledgement result reaches
                // acknowledgeListener and is not returned from this function.
                withContext(Dispatchers.IO) {
                    billingClient!!.acknowledgePurchase(acknowledgePurchaseParams.build(),
                        acknowledgeListener
                    )
                }
            }
        }
    }



}

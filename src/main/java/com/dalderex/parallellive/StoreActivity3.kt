/*
 * Shows a store screen for one in-app product and sets up Google Play Billing for it. Construction
 * builds two query objects: one asks for details of the product "holidayprice", and one asks for
 * purchases of the in-app type. onCreate sets up the toolbar according to an intent extra, plays a
 * GIF, builds the billing client, wires the purchase button and starts the billing connection.
 * handlePurchase acknowledges a finished purchase and relies on onCreate having built the client
 * first. View lookups go through a per-activity cache.
 */
package com.dalderex.parallellive

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryProductDetailsParams.Product
import com.android.billingclient.api.QueryPurchasesParams
import com.dalderex.parallellive.databinding.ActivityMainBinding
import com.bumptech.glide.Glide
import app.handlers.MenuOptionClickListener
import handlers.NavigationClickListener
import app.handlers.StoreBillingConnectionListener
import app.handlers.StoreBillingListener
import app.handlers.StoreBillingSetupListener
import app.handlers.StoreClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StoreActivity3 : AppCompatActivity() {
    /**
     * Assigned only in onCreate, so reading it earlier, for example from handlePurchase, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var billingClient: BillingClient

    @JvmField val handler = Handler()
    /**
     * These two vals have no initializer and are assigned in the init block during construction.
     */
    @JvmField val billingConfig: QueryProductDetailsParams
    @JvmField val queryParams: QueryPurchasesParams
    /**
     * Both listeners get this activity while it is still being constructed, before onCreate runs.
     */
    val purchasesListener = StoreBillingListener(this)
    val acknowledgeListener = StoreBillingSetupListener(this)
    @JvmField var purchases: MutableList<Purchase>? = null
    @JvmField var productDetailsList: MutableList<ProductDetails>? = null
    @JvmField val self = this


    /**
     * Acts only on a PURCHASED purchase that is not yet acknowledged; pending or already
     * acknowledged purchases fall through with no effect. Being suspend, it must be called from a
     * coroutine.
     */
    suspend fun handlePurchase(purchase: Purchase) {
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged) {
                val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)

                // The acknowledge call is issued on the IO dispatcher, and its result is reported
                // to acknowledgeListener rather than returned here.
                withContext(Dispatchers.IO){
                    billingClient.acknowledgePurchase(acknowledgePurchaseParams.build(), acknowledgeListener)
                }

            }
        }
    }

    init {

        // The list holds exactly one in-app product.
        val productList = ArrayList<Product>()
        productList.add(
            Product.newBuilder()
                .setProductId("holidayprice")
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        )
        billingConfig = QueryProductDetailsParams.newBuilder().setProductList(productList).build()

        queryParams =
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
    }

    companion object {
        const val DEFAULT_STATE = 0
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        // The main layout is inflated only to check its views; the store layout is shown instead
        val binding = ActivityMainBinding.inflate(layoutInflater)
        val view: View = binding.root
        setContentView(R.layout.activity_store3)
        val toolbar = getCachedView(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar!!
        actionBar.setDisplayHomeAsUpEnabled(true)

        val values = intent
        // The extra defaults to false when the intent lacks it, which gives the visible toolbar
        // branch.
        val bool: Boolean = values.getBooleanExtra("closeButton", false)

        // When true, the action bar is hidden and navigation clicks go to MenuOptionClickListener;
        // otherwise the bar is shown with an up arrow and NavigationClickListener.
        if (bool) {
            actionBar.hide()
            actionBar.setTitle("")
            (getCachedView(R.id.toolbar) as Toolbar).setNavigationOnClickListener(
                MenuOptionClickListener(
                    this,
                    1
                )
            )
        } else {
            actionBar.setTitle("")
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.show()
            (getCachedView(R.id.toolbar) as Toolbar).setNavigationOnClickListener(
                NavigationClickListener(
                    1,
                    this
                )
            )
        }

        // getIdentifier returns 0 when no drawable named paywall exists.
        val resourceId =
            resources.getIdentifier("paywall", "drawable", packageName)

        Glide.with(this)
            .asGif()
            .load(resourceId)
            .into(getCachedView(R.id.paywallimageview) as ImageView)


        // Purchase updates from the billing library arrive at purchasesListener.
        billingClient = BillingClient.newBuilder(this).setListener(purchasesListener).build()

        val clickListener = StoreClickListener(this)
        (getCachedView(R.id.purchaseButton) as Button).setOnClickListener(clickListener)

        // The connection starts asynchronously, and its outcome is reported to
        // StoreBillingConnectionListener.
        billingClient.startConnection(StoreBillingConnectionListener(this))

    }


    val viewCache = mutableMapOf<Int, View>()

    /**
     * A found view is cached for the activity's lifetime. A missing id makes the lambda's
     * non-local return exit with null before anything is stored, so the next call searches again.
     */
    fun getCachedView(resId: Int): View? {
        return viewCache.getOrPut(resId) {
            findViewById(resId) ?: return null
        }
    }
}

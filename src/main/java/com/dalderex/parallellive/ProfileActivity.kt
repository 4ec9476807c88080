/*
 * Hosts the profile screen: on creation it sets up Play Billing, the RevenueCat paywall launcher,
 * ads and push notifications, seeds default challenge lists into preferences on first run, and
 * fills a vertical RecyclerView with a MenuAdapter. Entitlement checks run in a fixed order: when
 * no "legacyPurchase" key is stored, the billing connection's listener first reports whether a
 * legacy purchase exists, and only a negative answer leads to a RevenueCat customer-info lookup;
 * otherwise that lookup runs directly. The adapter gets paywallLauncherAction, whose outcome
 * returns through the PaywallResult override, while the image-picker result returns through the
 * classic onActivityResult and is saved under "profilePhotoUri".
 */
package com.dalderex.parallellive

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.mikhaellopez.circularimageview.CircularImageView
import com.onesignal.OneSignal
import com.revenuecat.purchases.CacheFetchPolicy
import com.revenuecat.purchases.LogLevel
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallActivityLauncher
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallResult
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallResultHandler

import com.android.billingclient.api.QueryPurchasesParams

import app.handlers.AdInitListener
import app.handlers.CustomerInfoCallback
import app.handlers.BillingSetupListener
import app.handlers.PrefsStore.PrefsHelper
import app.handlers.MenuAdapter
import app.handlers.PrefsStore
import androidx.appcompat.app.AppCompatActivity

import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProfileActivity : AppCompatActivity(), PaywallResultHandler {

    /**
     * Null until onCreate reads "profilePhotoUri"; it is passed to the adapter as is, so a missing
     * photo reaches MenuAdapter as null.
     */
    private var photoUri: String? = null
    private var username: String = ""
    /**
     * These are exposed as plain public Java fields; this class only assigns billingClient, and
     * adManager is only read here, staying null until something else sets it.
     */
    @JvmField var billingClient: BillingClient? = null
    @JvmField var adManager: InterstitialAd? = null
    @JvmField var productDetails: List<ProductDetails>? = null
    @JvmField var purchases: List<Purchase>? = null
    /**
     * Must be assigned in onCreate before paywallLauncherAction is invoked, otherwise reading it
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var paywallActivityLauncher: PaywallActivityLauncher
    /**
     * Wrapping the call in a lambda lets the adapter trigger the paywall without touching the
     * lateinit launcher until it is actually used.
     */
    @JvmField val paywallLauncherAction: () -> Unit = { paywallActivityLauncher.launchIfNeeded(requiredEntitlementIdentifier = "Pro Access") }

    /**
     * Maps a view id to its found view so repeated getCachedView calls skip findViewById.
     */
    private val viewCache = mutableMapOf<Int, View>()

    // One-time product "holidayprice"
    @JvmField val productDetailsParams: QueryProductDetailsParams = run {
        // A single in-app (one-time) product query; it is built eagerly at construction because it
        // depends on nothing in the activity.
        val paramsBuilder = QueryProductDetailsParams.newBuilder()
        val productBuilder = QueryProductDetailsParams.Product.newBuilder()
        productBuilder.setProductId("holidayprice")
        productBuilder.setProductType(BillingClient.ProductType.INAPP)
        paramsBuilder.setProductList(listOf(productBuilder.build()))
        paramsBuilder.build()
    }

    /**
     * Queries owned in-app purchases of every product id, not only the one named above.
     */
    @JvmField val queryParams: QueryPurchasesParams = run {
        val paramsBuilder = QueryPurchasesParams.newBuilder()
        paramsBuilder.setProductType(BillingClient.ProductType.INAPP)
        paramsBuilder.build()
    }

    /**
     * Reports whether a legacy purchase was found; onCreate uses the answer to decide whether
     * RevenueCat still needs to be asked.
     */
    interface LegacyPurchaseCallback {
        fun onResult(isPurchased: Boolean)
    }

    /**
     * BillingClient.Builder refuses to build without a listener, so a no-op one is supplied;
     * purchase updates are not handled here.
     */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { _, _ -> }

    /**
     * A successful result carrying a URI is shown in the avatar at once and persisted so the next
     * onCreate can hand it to the adapter. Any other result is ignored except code 64, which shows
     * the intent's "extra.error" text or a fallback message.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null && data.data != null) {
            val selectedImageUri: Uri = data.data!!
            getCachedView<CircularImageView>(R.id.imageView).setImageURI(selectedImageUri)

            val sharedPreferences: SharedPreferences = getSharedPreferences("preferences", Context.MODE_PRIVATE)
                ?: return
            val editor: SharedPreferences.Editor = sharedPreferences.edit()
            editor.putString("profilePhotoUri", selectedImageUri.toString())
            editor.apply()

        } else {
            if (resultCode == 64) {
                Toast.makeText(
                    this,
                    data?.getStringExtra("extra.error") ?: "Unknown Error!",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile)
        val sharedPreferences: SharedPreferences =
            getSharedPreferences("preferences", Context.MODE_PRIVATE) ?: return

        // Play Billing requires enablePendingPurchases before build; the client is created before
        // the legacy check because that check connects through it.
        billingClient = BillingClient.newBuilder(this).setListener(purchasesUpdatedListener).enablePendingPurchases().build()
        paywallActivityLauncher = PaywallActivityLauncher(this, this)
        Purchases.logLevel = LogLevel.DEBUG
        // The absence of the key sends the check through Play Billing first; if the key exists,
        // the legacy path is skipped.
        if (!sharedPreferences.contains("legacyPurchase")) {
            billingClient?.startConnection(
                BillingSetupListener(this, object : LegacyPurchaseCallback {
                    override fun onResult(isPurchased: Boolean) {
                        if (!isPurchased) {
                            // Reached only when no legacy purchase was found, so a legacy buyer
                            // never triggers a RevenueCat lookup from here.
                            Purchases.sharedInstance.getCustomerInfo(
                                CacheFetchPolicy.default(),
                                CustomerInfoCallback(this@ProfileActivity)
                            )
                        }
                    }
                })
            )
        } else {
            Purchases.sharedInstance.getCustomerInfo(
                CacheFetchPolicy.default(),
                CustomerInfoCallback(this)
            )
        }


        val initListener = AdInitListener(this)
        MobileAds.initialize(this, initListener)


        photoUri = sharedPreferences.getString("profilePhotoUri", null)
        username = sharedPreferences.getString("username", "").toString()
        // A stored "level5" flag restores pro state: maxViewers gets the same 100000 that a
        // paywall purchase grants, which is also what suppresses the interstitial later.
        if (sharedPreferences.getBoolean("level5", false)) {
            PrefsStore.maxViewers = 100000
            OneSignal.User.addTag("isPro", "true")
        }
        // Defaults to true, so a fresh install seeds the lists below exactly once.
        val isFirstLoad = sharedPreferences.getBoolean("isFirstLoad", true)
        if (isFirstLoad) {
            // Acá no cargamos Challenges como categoría
            val categories = arrayListOf<String>("General", "Agree", "Disagree", "Compliment", "Available", "Available", "Available", "Available", "Available")
            // Nine slots: four named categories in the same order as the list keys "0" to "3"
            // saved below, then five "Available" placeholders.
            PrefsHelper.saveList(categories, "categories", this)
            val generalChallenges = ArrayList<String>()
            val agreeChallenges = ArrayList<String>()
            val disagreeChallenges = ArrayList<String>()
            val complimentChallenges = ArrayList<String>()

            val generalArray = resources.getStringArray(R.array.general)
            val agreeArray = resources.getStringArray(R.array.agree)
            val disagreeArray = resources.getStringArray(R.array.disagree)
            val complimentArray = resources.getStringArray(R.array.compliment)

            // Resource arrays are copied into ArrayLists because that is the type passed to
            // saveList.
            for (challenge in generalArray) generalChallenges.add(challenge)
            for (challenge in agreeArray) agreeChallenges.add(challenge)
            for (challenge in disagreeArray) disagreeChallenges.add(challenge)
            for (challenge in complimentArray) complimentChallenges.add(challenge)

            // Keys "0" to "3" line up with the position of each named category in the list above.
            PrefsHelper.saveList(generalChallenges, "0", this)
            PrefsHelper.saveList(agreeChallenges, "1", this)
            PrefsHelper.saveList(disagreeChallenges, "2", this)
            PrefsHelper.saveList(complimentChallenges, "3", this)

            // The flag is cleared only after all lists are saved, so seeding that throws midway is
            // retried on the next launch.
            val editor = sharedPreferences.edit()
            editor.putBoolean("isFirstLoad", false)
            editor.apply()
        }
            // The adapter gets this activity twice, photo and name read above, and the paywall
            // lambda.
            getCachedView<RecyclerView>(R.id.profile_recycler_view).adapter = MenuAdapter(
                this,
                this,
                photoUri,
                username,
                paywallLauncherAction
            )

            val linearLayoutManager: RecyclerView.LayoutManager =
                LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            (linearLayoutManager as LinearLayoutManager).setOrientation(LinearLayoutManager.VERTICAL)
            getCachedView<RecyclerView>(R.id.profile_recycler_view).setItemAnimator(DefaultItemAnimator())
            getCachedView<RecyclerView>(R.id.profile_recycler_view).setLayoutManager(linearLayoutManager)
            // requestPermission is a suspend function, so it has to run inside a coroutine.
            CoroutineScope(Dispatchers.IO).launch {
                OneSignal.Notifications.requestPermission(true)
            }
    }

    /**
     * Only Purchased changes state; Cancelled and Error both fall through to the ad check. For
     * example, a cancel with maxViewers not equal to 100000 shows the interstitial if adManager is
     * set, while a purchase sets 100000 first and skips it.
     */
    override fun onActivityResult(result: PaywallResult) {
        when (result) {
            is PaywallResult.Cancelled -> {
                // Nothing to do when the purchase is cancelled
            }
            is PaywallResult.Purchased -> {
                PrefsHelper.grantProStatus(true, 100000)
            }
            is PaywallResult.Error -> {
                val errorMessage = "An error occurred during purchase: ${result.error}"
                println(errorMessage)
            }
        }
        if (PrefsStore.maxViewers != 100000)
            adManager?.show(this)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    // Cache helper function
    @Suppress("UNCHECKED_CAST")
    fun <T : View> getCachedView(id: Int): T {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById<View>(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view as T
    }
}

/*
 * Connects to Play Billing once, when constructed, and keeps a true/false state flow for each
 * product id passed in. When setup succeeds it marks billing ready, fetches the product details
 * that launchBillingFlow needs, and queries existing in-app purchases. Purchases from that query
 * and from the purchase-update listener both pass through processPurchase, which sets the matching
 * flags to true and acknowledges purchases that are not yet acknowledged. getInstance keeps a
 * single instance for the process.
 */
package unnamed

import android.app.Activity
import android.app.Application
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import logging.Logger

/**
 * The app's one-time products (the pro upgrade) through Play Billing. A product counts as bought
 * only when Play reports a purchase of it in the PURCHASED state; until then, and whenever billing
 * is unavailable, it is not.
 */
class BillingDataSource private constructor(
    application: Application,
    private val scope: CoroutineScope,
    skus: Array<String>,
) : PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * The client's listener is this object, so purchase updates arrive in onPurchasesUpdated;
     * pending purchases are enabled for one-time products.
     */
    private val billingClient: BillingClient = BillingClient.newBuilder(application)
        .setListener(this)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    /**
     * One flow per product id, each starting false. Flags only go from false to true here and
     * nothing resets them, so a product stays bought for the life of the instance. Product ids
     * that Play reports but that are not keys here are ignored.
     */
    private val purchased: Map<String, MutableStateFlow<Boolean>> =
        skus.associateWith { MutableStateFlow(false) }

    /**
     * Filled by queryProductDetails and empty until that query answers OK; launchBillingFlow
     * returns false for any id missing from it.
     */
    private val productDetails = mutableMapOf<String, ProductDetails>()

    /**
     * Set true on successful setup and false on disconnect; resume uses it to choose between
     * refreshing purchases and reconnecting.
     */
    private val ready = MutableStateFlow(false)

    /** Whether the billing service is connected. */
    val billingReady: StateFlow<Boolean> = ready

    init {
        billingClient.startConnection(this)
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        Logger.log("Billing setup: ${billingResult.responseCode} ${billingResult.debugMessage}")
        // On any non-OK setup result, ready is left unchanged and nothing is queried; a later
        // resume() connects again if ready is false.
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) return
        ready.value = true
        queryProductDetails()
        refreshPurchases()
    }

    override fun onBillingServiceDisconnected() {
        ready.value = false
    }

    /** Checks the purchases again (after the app comes back), reconnecting when needed. */
    fun resume() {
        if (ready.value) refreshPurchases() else billingClient.startConnection(this)
    }

    /** Whether [sku] is bought; false for a product this source does not know. */
    fun observePurchase(sku: String): Flow<Boolean> = purchased[sku] ?: flowOf(false)

    /** Starts Play's purchase screen for [sku]; false when billing cannot start it. */
    fun launchBillingFlow(activity: Activity, sku: String): Boolean {
        // Needs the details fetched after setup, so a call made before that query has answered OK
        // returns false.
        val details = productDetails[sku] ?: return false
        val params = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(
                listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).build())
            )
            .build()
        // Only the immediate result of opening the screen is returned; the outcome of the purchase
        // arrives later in onPurchasesUpdated.
        return billingClient.launchBillingFlow(activity, params).responseCode ==
            BillingClient.BillingResponseCode.OK
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // A cancelled or failed purchase, or a null list, changes nothing.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            purchases.forEach(::processPurchase)
        }
    }

    private fun queryProductDetails() {
        // Every known id is requested as an INAPP, one-time, product.
        val products = purchased.keys.map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it)
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        }
        val params = QueryProductDetailsParams.newBuilder().setProductList(products).build()
        billingClient.queryProductDetailsAsync(params) { result, detailsList ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                detailsList.forEach { productDetails[it.productId] = it }
            }
        }
    }

    private fun refreshPurchases() {
        val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
        billingClient.queryPurchasesAsync(params) { result, purchases ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                purchases.forEach(::processPurchase)
            }
        }
    }

    private fun processPurchase(purchase: Purchase) {
        // Pending purchases and any other non-PURCHASED state are skipped, so the flag stays false
        // until a later update or refresh reports PURCHASED.
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) return
        purchase.products.forEach { purchased[it]?.value = true }
        if (!purchase.isAcknowledged) {
            // Acknowledgement runs in the supplied scope and its result is only logged; if it
            // fails, the purchase comes back unacknowledged on a later refresh or update and is
            // acknowledged again.
            scope.launch {
                val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                billingClient.acknowledgePurchase(params) { result ->
                    Logger.log("Acknowledge: ${result.responseCode}")
                }
            }
        }
    }

    companion object {
        @Volatile
        private var instance: BillingDataSource? = null

        /** The one billing source of the app; later calls get the first one, whatever they pass. */
        @JvmStatic
        fun getInstance(application: Application, scope: CoroutineScope, skus: Array<String>): BillingDataSource =
            instance ?: synchronized(this) {
                // The volatile read outside the lock skips locking once an instance exists, and
                // the second check inside the lock stops two threads from each building an
                // instance and connecting twice.
                instance ?: BillingDataSource(application, scope, skus).also { instance = it }
            }
    }
}

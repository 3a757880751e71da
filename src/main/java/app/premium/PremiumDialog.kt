package app.premium

import android.app.Activity
import app.billing.BillingDialogHandler
import unnamed.BillingDataSource

/** The premium-feature dialog (see [BillingDialogHandler.createPremiumFeatureDialog]) under the name the list page uses. */
fun showPremiumOrRewardDialog(
    message: String,
    canBePerpetual: Boolean,
    billingDataSource: BillingDataSource,
    activity: Activity,
    onResult: (Activity, String) -> Unit,
    action: String,
) = BillingDialogHandler.createPremiumFeatureDialog(message, canBePerpetual, billingDataSource, activity, onResult, action)

package app.billing

import android.app.Activity
import android.widget.Toast
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.pellelio.idiomsandphrases.R
import unnamed.BillingDataSource

/**
 * The one premium-feature / upgrade dialog. [message] says what the feature is; the choices are
 * upgrading (Play's purchase screen), watching an ad to use the feature once (only when [onResult]
 * is given: it gets the activity and [action], the place the ad is watched for) and cancelling.
 * [canBePerpetual] says that upgrading also removes the ads.
 */
object BillingDialogHandler {
    @JvmStatic
    fun createPremiumFeatureDialog(
        message: String,
        canBePerpetual: Boolean,
        billingDataSource: BillingDataSource,
        activity: Activity,
        onResult: ((Activity, String) -> Unit)?,
        action: String,
    ): MaterialAlertDialogBuilder {
        val builder = MaterialAlertDialogBuilder(activity)
        builder.setTitle(R.string.premium_feature_title)
        builder.setMessage(message)
        builder.setPositiveButton(
            if (canBePerpetual) R.string.upgrade_remove_ads_button_text else R.string.upgrade_button_text
        ) { _, _ ->
            val started = billingDataSource.launchBillingFlow(activity, activity.getString(R.string.pro_upgrade_id))
            if (!started) {
                Toast.makeText(activity, R.string.billing_unavailable_text, Toast.LENGTH_LONG).show()
            }
        }
        if (onResult != null) {
            builder.setNeutralButton(R.string.watch_ad_button_text) { _, _ -> onResult(activity, action) }
        }
        builder.setNegativeButton(R.string.negative_button_text, null)
        return builder
    }
}

/** The same dialog, under the name the bookmark and import/export features use. */
fun String.showUpgradeDialog(
    showRemoveAds: Boolean,
    dSource: BillingDataSource,
    activity: Activity,
    onDone: ((Activity, String) -> Unit)?,
    place: String,
) = BillingDialogHandler.createPremiumFeatureDialog(this, showRemoveAds, dSource, activity, onDone, place)

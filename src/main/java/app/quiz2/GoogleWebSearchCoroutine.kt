/*
 * When invoked, builds an explanatory message that names the entity plural from string resources.
 * It takes the billing data source from the view model's application and shows the premium-feature
 * dialog for the "WebSearch" action, handing the caller's onResult to that dialog unchanged.
 */
package app.quiz2

import android.app.Activity
import app.billing.BillingDialogHandler
import com.pellelio.idiomsandphrases.R
import com.pellelio.xoftheday.App

data class GoogleWebSearchCoroutine(val activity: Activity,
                                    val viewModel: EntityFragmentViewModel,
                                    val onResult: (Activity, String) -> Unit) {
    suspend operator fun invoke() {
        val entityPlural = activity.resources.getString(R.string.ENTIY_PLURAL)
        val message = "You are trying to use \"Web Search\", which is a premium feature. " +
                "It allows you to launch a web search from within the app for $entityPlural " +
                "currently not a part of our collection.\n\n" +
                "You can watch a video ad to try this feature, or can consider upgrading for lifetime access to this feature. "
        // The cast throws unless viewModel.app is an App instance.
        val billingDataSource = (viewModel.app as App).billingDataSource
        BillingDialogHandler.createPremiumFeatureDialog(
            message = message,
            canBePerpetual = false,
            billingDataSource = billingDataSource,
            activity = activity,
            onResult = onResult,
            action = "WebSearch"
        ).show()
    }
}

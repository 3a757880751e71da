/*
 * Builds a premium-feature message that names the entity type from resources, then shows the
 * premium-or-reward dialog backed by the app's billing data source.
 */
package app.quiz2

import android.app.Activity
import app.premium.showPremiumOrRewardDialog
import com.pellelio.idiomsandphrases.R
import com.pellelio.xoftheday.App

suspend fun showPurchaseOrGetRewardFlow(
    context: Activity,
    viewModel: EntityFragmentViewModel,
    showMessage: (Activity, String) -> Unit
): Unit {
    // The entity-type word is inserted twice, so the message fits whatever the resource names.
    val units = context.getResources().getString(R.string.ENTIY_TYPE)
    val msg =
        "You are trying to use \"Bookmarking\"" +
                ", which is a premium feature. Bookmark a " +
                units +
                " by long pressing, and then quickly move to the bookmarked " +
                units +
                " by tapping \u2665 in the alphabet indexer.\n\nYou can watch a video ad to try this feature" +
                ", or can consider upgrading for lifetime access to this feature. "
    // The cast throws ClassCastException if the application is any class other than App.
    val dataSource = (viewModel.application as App).billingDataSource
    showPremiumOrRewardDialog(
        msg, false, dataSource, context, showMessage, "EntityBookmark"
    ).show()
}

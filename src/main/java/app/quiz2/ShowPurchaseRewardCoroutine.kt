/*
 * Shows the upgrade dialog for the premium bookmarking feature, naming the entity type from the
 * activity's resources. Unlike the import/export dialog, it hides the remove-ads option.
 */
package app.quiz2

import android.app.Activity
import app.billing.showUpgradeDialog
import com.pellelio.xoftheday.App
import com.pellelio.idiomsandphrases.R

class ShowPurchaseRewardCoroutine(
    private val activity: Activity,
    private val viewModel: FavFragmentViewModel,
    private val onDone: (Activity, String) -> Unit,
) {
    suspend operator fun invoke() {
        // Bookmark Premium
        val entityType = activity.resources.getString(R.string.ENTIY_TYPE)
        ("You are trying to use \"Bookmarking\", which is a premium feature. " +
                "Bookmark a ${entityType} by long pressing, and then quickly move " +
                "to the bookmarked $entityType by tapping ♥ in the alphabet indexer.\n\n" +
                "You can watch a video ad to try this feature, or can consider upgrading for lifetime access to this feature. ").showUpgradeDialog(
            showRemoveAds = false,
            dSource = (viewModel.context as App).billingDataSource,
            activity = activity,
            onDone = onDone,
            place = "FavBookmark",
        ).show()
    }
}

/*
 * Shows the upgrade dialog for the premium import/export feature, with the entity names in its
 * text taken from the activity's resources. The dialog offers ad removal, has no completion
 * callback, and is tagged with its place.
 */
package app.quiz2

import android.app.Activity
import app.billing.showUpgradeDialog
import com.pellelio.xoftheday.App
import com.pellelio.idiomsandphrases.R

class ShowImportExportCoroutine(
    private val activity: Activity,
    private val viewModel: FavFragmentViewModel,
) {
    suspend operator fun invoke() {
        // Show Upgrade Dialog
        ("You are trying to use \"Import/Export\", which is a premium feature. " +
                "It allows use to export your saved ${activity.resources.getString(R.string.ENTIY_PLURAL)} " +
                "(including details like ${activity.resources.getString(R.string.ENTIY_DETAILS)}) as a csv, that you can later import or refer on it's own. " +
                "Please upgrade and get lifetime access to this feature.").showUpgradeDialog(
            showRemoveAds = true,
            dSource = (viewModel.context as App).billingDataSource,
            activity = activity,
            onDone = null,
            place = "Import/Export Saved",
        ).show()
    }
}

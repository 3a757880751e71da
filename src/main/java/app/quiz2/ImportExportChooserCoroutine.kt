package app.quiz2

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * The import / export choice a pro user gets on the Bookmarks page. Export asks for a new document
 * (the favourites are written to it as CSV); import asks for a CSV document to read. The picked
 * document comes back through the page's result listeners.
 */
class ImportExportChooserCoroutine(
    private val activity: Activity,
    private val viewModel: FavFragmentViewModel,
    private val importLauncher: ActivityResultLauncher<Intent>,
    private val exportLauncher: ActivityResultLauncher<Intent>,
) {
    suspend operator fun invoke() {
        MaterialAlertDialogBuilder(activity)
            .setTitle("Import/Export")
            .setMessage("Export your saved favourites as a csv file, or import a csv file you exported before.")
            .setPositiveButton("Export") { _, _ ->
                pick(exportLauncher, Intent(Intent.ACTION_CREATE_DOCUMENT)
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .setType("text/csv")
                    .putExtra(Intent.EXTRA_TITLE, "favourites.csv"))
            }
            .setNegativeButton("Import") { _, _ ->
                pick(importLauncher, Intent(Intent.ACTION_OPEN_DOCUMENT)
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .setType("*/*")
                    .putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("text/csv", "text/comma-separated-values", "text/plain")))
            }
            .show()
    }

    private fun pick(launcher: ActivityResultLauncher<Intent>, intent: Intent) {
        try {
            launcher.launch(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(viewModel.context, "No file manager found to pick a file.", Toast.LENGTH_SHORT).show()
        }
    }
}

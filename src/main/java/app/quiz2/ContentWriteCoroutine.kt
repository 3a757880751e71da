package app.quiz2

import android.net.Uri
import android.widget.Toast
import app.data.EntityRepository
import app.data.parseIdiomsCsv
import data.idiom.insertAll
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import model.CustomIdiom
import java.io.FileNotFoundException
import kotlin.coroutines.Continuation

/**
 * The import of the Bookmarks page: reads the picked document as a CSV of custom idioms (the layout
 * exportEntitiesCsv writes), adds its rows to the custom idioms (rows already there are skipped) and
 * tells the user how it went. Launched on the App's scope, so the toasts show on the main thread.
 */
class ContentWriteCoroutine(
    private val viewModel: FavFragmentViewModel,
    private val uri: Uri,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = viewModel.context
        try {
            val rows = withContext(Dispatchers.IO) {
                context.contentResolver.openInputStream(uri)?.bufferedReader()?.use { parseIdiomsCsv(it) }
            }
            if (rows == null) {
                Toast.makeText(context, "Import failed, unable to open file.", Toast.LENGTH_SHORT).show()
                return
            }
            withContext(Dispatchers.IO) {
                EntityRepository.getInstance(context).database.idiomDao().insertAll(rows.filterIsInstance<CustomIdiom>())
            }
            Toast.makeText(context, "Import successful.", Toast.LENGTH_SHORT).show()
        } catch (e: FileNotFoundException) {
            Logger.log(e)
            Toast.makeText(context, "Import failed, unable to open file.", Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            Logger.log(e)
            Toast.makeText(context, "Import failed.", Toast.LENGTH_SHORT).show()
        }
    }
}

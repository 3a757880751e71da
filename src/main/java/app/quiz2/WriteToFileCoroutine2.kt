/*
 * Exports the words whose position is 1 as UTF-8 CSV into a document chosen by URI, and reports
 * the outcome with toasts. The stream from the content resolver and the buffered writer are both
 * closed by use blocks, writer first. Any exception is recorded to Crashlytics before a failure
 * toast is shown.
 */
package app.quiz2

import android.app.Application
import android.net.Uri
import android.widget.Toast
import app.data.exportWordsCsv
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.pellelio.xoftheday.App
import java.io.BufferedWriter
import java.io.FileNotFoundException
import java.io.OutputStreamWriter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import logging.Logger

class WriteToFileCoroutine2(val viewModel: FavFragmentViewModel, val fileUri: Uri, val app: App, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit { override suspend fun invoke(scope: CoroutineScope) {
    try {
        viewModel.getApplication<Application>().contentResolver.openOutputStream(fileUri).use { fileOutputStream ->
            if (fileOutputStream == null) {
                Toast.makeText(viewModel.getApplication<Application>(), "Export failed, unable to open file.", Toast.LENGTH_SHORT)
                    .show()
                return
            }
            BufferedWriter(
                OutputStreamWriter(fileOutputStream, Charsets.UTF_8)
                , 8192
            ).use { writer -> // Close writer before fileOutputStream
                val list = app.words.first()
                // Only entries whose position is exactly 1 are exported.
                val exportList = list.filter { it.position == 1 }
                exportWordsCsv(writer, exportList)
                Toast.makeText(viewModel.getApplication<Application>(), "Export successful.", Toast.LENGTH_SHORT)
                    .show()
            }
        }
    } catch (exception: FileNotFoundException) {
        FirebaseCrashlytics.getInstance().recordException(exception)
        Toast.makeText(viewModel.getApplication<Application>(), "Export failed, unable to open file.", Toast.LENGTH_SHORT)
            .show()
    } catch (exception: Exception) {
        FirebaseCrashlytics.getInstance().recordException(exception)
        Toast.makeText(viewModel.getApplication<Application>(), "Export failed.", Toast.LENGTH_SHORT).show()
        Logger.logError(exception)
    }
}
}

/*
 * Exports the custom entity list as CSV to the document at the given URI and tells the user the
 * result with a toast. The use blocks close the writer and the output stream, even when writing
 * fails. A FileNotFoundException gets the same message as a missing stream, and any other
 * exception is recorded with the crash reporter before a generic failure toast.
 */
package app.quiz2

import android.net.Uri
import android.widget.Toast
import app.data.exportEntitiesCsv
import java.io.FileNotFoundException
import reporting.CrashReporter

class WriteToFileCoroutine(
    private val viewModel: CustomEntityFragmentViewModel,
    private val uri: Uri,
) {
    suspend operator fun invoke() {
        try {
            // Get access to file
            viewModel.context.contentResolver.openOutputStream(uri).use { outputStream ->
                if (outputStream == null) {
                    // openOutputStream can return null instead of throwing, so this branch handles
                    // a provider that gives no stream.
                    Toast.makeText(
                        viewModel.context, "Export failed, unable to open file.", Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // Write
                    outputStream.bufferedWriter().use {
                        // Actual job
                        exportEntitiesCsv(it, viewModel.repository.customFlow.collectList())

                        // Tell the user the export worked
                        Toast.makeText(viewModel.context, "Export successful.", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        } catch (e: FileNotFoundException) {
            // The exception is recorded before the user sees the same message as the null-stream
            // case.
            CrashReporter.getInstance().recordException(e)
            Toast.makeText(
                viewModel.context, "Export failed, unable to open file.", Toast.LENGTH_SHORT
            ).show()
        } catch (e: Exception) {
            CrashReporter.getInstance().recordException(e)
            Toast.makeText(viewModel.context, "Export failed.", Toast.LENGTH_SHORT).show()
        }
    }
}

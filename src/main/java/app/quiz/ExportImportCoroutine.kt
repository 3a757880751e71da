/*
 * Suspends until the shared view model's pro flow emits. If the value is true, it starts
 * ImportExportChooserCoroutine with the fragment's import and export launchers; otherwise it
 * starts ShowImportExportCoroutine. Either one runs in the favorites view model's scope.
 */
package app.quiz

import app.quiz.ActivityLogFunction
import app.quiz2.ImportExportChooserCoroutine
import app.quiz2.ShowImportExportCoroutine
import app.viewmodels.main.MainActivityViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class FavoritesLaunchCoroutine(val fragment: FavoritesFragment, val sharedViewModel: Lazy<MainActivityViewModel>, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit { override suspend fun invoke(scope: CoroutineScope) {
    // first() waits for one emission only, so a later change of the pro flag does not switch the
    // branch already taken.
    val isPro = sharedViewModel.value.isProFlow.first()
    if (isPro) {
        val activity = fragment.requireActivity()
        val viewModel = fragment.viewModel
        val resultLauncherExport = fragment.exportLauncher
        val resultLauncherImport = fragment.importLauncher
        fragment.viewModel.viewModelScope.launch {
            ImportExportChooserCoroutine(activity, viewModel, resultLauncherImport, resultLauncherExport)()
        }

    } else {
        val activity = fragment.requireActivity()
        val viewModel = fragment.viewModel
        fragment.viewModel.viewModelScope.launch {
            ShowImportExportCoroutine(activity, viewModel)()
        }
    }
}
}

package app.viewmodels.main

import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import kotlinx.coroutines.CoroutineScope

/**
 * Runs when the search box opens: puts a query handed over by [MainActivityViewModel.handleEntityAction]
 * into it, focuses it and brings up the keyboard.
 */
class SearchModeFocusCoroutine(
    private val searchBox: EditText,
    private val viewModel: MainActivityViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val query = viewModel.pendingQuery
        viewModel.pendingQuery = null
        if (query != null) {
            searchBox.setText(query)
            searchBox.setSelection(query.length)
        }
        searchBox.requestFocus()
        val inputMethodManager = searchBox.context.getSystemService(InputMethodManager::class.java)
        inputMethodManager?.showSoftInput(searchBox, InputMethodManager.SHOW_IMPLICIT)
    }
}

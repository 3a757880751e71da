package app.quiz2

import android.view.View
import android.widget.Adapter
import android.widget.AdapterView
import androidx.lifecycle.viewModelScope
import app.logging.Logger
import kotlinx.coroutines.launch

/**
 * Forwards spinner selections to onCommit, skipping committedPosition (the position last
 * committed), which also absorbs the initial selection callback Android makes after the adapter is set.
 */
class SpinnerSelectionListener(
    val viewModel: QuizFragmentViewModel,
    var committedPosition : Int,
    val onCommit : suspend (Adapter, Int) -> Unit
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(
        parent: AdapterView<*>,
        view: View?,
        position: Int,
        id: Long
    ) {
        Logger.log("selected called!: $position")

        // onCommit suspends, so it runs in viewModelScope and is cancelled when the view model is
        // cleared.
        viewModel.viewModelScope.launch {
            if(position != committedPosition) {
                // Perform actions only if position is different than previously committed position
                Logger.log("Commiting: $position")
                committedPosition = position

                onCommit(parent.adapter, position)
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>) {
        Logger.log("nothing selected called!")
    }
}

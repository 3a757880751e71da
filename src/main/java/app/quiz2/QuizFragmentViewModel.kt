package app.quiz2

import android.app.Activity
import android.app.Application
import android.widget.Adapter
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.annotation.ArrayRes
import androidx.lifecycle.AndroidViewModel
import app.data.PreferenceRepository

/** The quiz page's view model: the quiz settings dialog and the review button work through it. */
class QuizFragmentViewModel(application: Application) : AndroidViewModel(application) {
    val application: Application
        @JvmName("application") get() = getApplication()

    val preferenceRepository: PreferenceRepository = PreferenceRepository.getInstance(application)

    /**
     * Fills [spinner] with the items of [counterId] and selects the stored one: the item whose text
     * is [valueFromPref], or the position [sourceFromPref] (the first item when neither matches).
     * Picking another item then hands it to [selectedFunction].
     */
    fun setupSpinner(
        spinner: Spinner,
        context: Activity,
        @ArrayRes counterId: Int,
        valueFromPref: String? = null,
        sourceFromPref: Int? = null,
        selectedFunction: suspend (Adapter, Int) -> Unit
    ) {
        val adapter = ArrayAdapter.createFromResource(context, counterId, android.R.layout.simple_spinner_item)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner.adapter = adapter
        val position = sourceFromPref
            ?: (0 until adapter.count).firstOrNull { adapter.getItem(it).toString() == valueFromPref }
            ?: 0
        spinner.setSelection(position)
        spinner.onItemSelectedListener = SpinnerSelectionListener(this, position, selectedFunction)
    }
}

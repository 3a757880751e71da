/*
 * Shows a quiz-settings dialog with three spinners and two checkboxes that start from stored
 * preferences and write each change straight back. Each stored value is read on Dispatchers.IO,
 * one after another, before its control is set up, so the dialog appears only after all five reads
 * finish. Spinner choices go through the nested selected-coroutine classes, whose invoke is passed
 * to setupSpinner as a callback. Checkbox changes launch SetOptionFlagACoroutine or
 * SetOptionFlagBCoroutine in the view model's scope.
 */
package app.quiz2

import android.app.Activity
import android.widget.Adapter
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.pellelio.idiomsandphrases.R
import databinding.QuizPreferenceBinding
import app.data.getOptionFlagA
import app.data.getOptionFlagB
import app.data.getQuestionCount
import app.data.getQuestionSource
import app.data.getQuestionTime
import app.data.setQuizNumOfQues
import app.data.setQuizSource
import app.data.setQuizTimePerQues
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Implements suspend (CoroutineScope) -> Unit, so an instance can be passed directly as a launch
 * block; both invoke forms run the same code.
 */
class QuizCustomizeCoroutine(
    private val activity: Activity,
    private val viewModel: QuizFragmentViewModel
) : suspend (CoroutineScope) -> Unit {
    /** The form Java launches it in: the continuation is the coroutine's, given by launch. */
    constructor(activity: Activity, viewModel: QuizFragmentViewModel, completion: Continuation<*>?) : this(activity, viewModel)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val view = DataBindingUtil.inflate<QuizPreferenceBinding>(
            activity.layoutInflater,
            R.layout.quiz_preference, null, false
        )
        val questionCountSpinner =
            view.spinnerQuestionCount
        // withContext returns to the calling dispatcher afterwards, so the spinner is set up there
        // rather than on the IO pool.
        val questionCount =
            withContext(Dispatchers.IO) { getQuestionCount(viewModel.preferenceRepository) }
        viewModel.setupSpinner(
            spinner = questionCountSpinner,
            context = activity,
            counterId = R.array.quiz_questions_count,
            valueFromPref = questionCount.toString(),
            selectedFunction = QuizCountSelectedCoroutine(viewModel)::invoke
        )
        val questionTimeSpinner =
            view.spinnerQuestionTime
        val questionTime =
            withContext(Dispatchers.IO) { getQuestionTime(viewModel.preferenceRepository) }
        viewModel.setupSpinner(
            spinner = questionTimeSpinner,
            context = activity,
            counterId = R.array.quiz_questions_time,
            valueFromPref = questionTime.toString(),
            selectedFunction = QuizTimeSelectedCoroutine(viewModel)::invoke
        )
        val questionSourceSpinner =
            view.spinnerQuestionSource
        val questionSource =
            withContext(Dispatchers.IO) { getQuestionSource(viewModel.preferenceRepository) }
        // Unlike the other two spinners, the stored source is passed as its enum ordinal, so it is
        // matched by list position rather than by item text.
        viewModel.setupSpinner(
            spinner = questionSourceSpinner,
            context = activity,
            counterId = R.array.quiz_questions_source,
            sourceFromPref = questionSource.ordinal,
            selectedFunction = QuizSourceSelectedCoroutine(viewModel)::invoke
        )
        val optionFlagA =
            view.checkboxTickSound
        optionFlagA.setChecked(
            withContext(Dispatchers.IO) { getOptionFlagA(viewModel.preferenceRepository) }
        )
        val optionFlagB =
            view.checkboxAnswerPickSound
        optionFlagB.setChecked(
            withContext(Dispatchers.IO) { getOptionFlagB(viewModel.preferenceRepository) }
        )
        // Listeners are attached only after setChecked, so applying the stored values does not
        // trigger a write back to preferences.
        optionFlagA.setOnCheckedChangeListener { _, isChecked: Boolean ->
            viewModel.viewModelScope.launch {
                SetOptionFlagACoroutine(viewModel, isChecked)()
            }
        }
        optionFlagB.setOnCheckedChangeListener { _, isChecked: Boolean ->
            viewModel.viewModelScope.launch {
                SetOptionFlagBCoroutine(viewModel, isChecked)()
            }
        }
        // The null listener makes Done only dismiss the dialog, because every change has already
        // been saved.
        val dialogBuilder = MaterialAlertDialogBuilder(activity)
            .setView(view.root)
            .setPositiveButton("Done", null)
        dialogBuilder.show()
    }

    data class QuizCountSelectedCoroutine(val viewModel: QuizFragmentViewModel) {
        suspend operator fun invoke(
            adapterView: Adapter,
            position: Int,
        ) {
            // Parses the chosen item's text as an Int, so an entry "10" stores 10. Text that is
            // not a whole number throws NumberFormatException here.
            val count = adapterView.getItem(position).toString().toInt()
            withContext(Dispatchers.IO) {
                setQuizNumOfQues(viewModel.preferenceRepository, count)
            }
        }
    }

    data class QuizTimeSelectedCoroutine(val viewModel: QuizFragmentViewModel) {
        suspend operator fun invoke(
            adapterView: Adapter,
            position: Int,
        ) {
            // Parsed the same way as the count: an entry "30" is stored as 30.
            val time = adapterView.getItem(position).toString().toInt()
            withContext(Dispatchers.IO) {
                setQuizTimePerQues(viewModel. preferenceRepository, time)
            }
        }
    }

    data class QuizSourceSelectedCoroutine(val viewModel: QuizFragmentViewModel) {
        // The adapter is part of the spinner callback signature but not needed here
        suspend operator fun invoke(
            adapterView: Adapter,
            position: Int,
        ) {
            // The position itself is saved as text, so picking the third entry stores "2",
            // matching the ordinal used when the spinner is set up.
            val source = position.toString()
            withContext(Dispatchers.IO) {
                setQuizSource(viewModel. preferenceRepository, source)
            }
        }
    }
}

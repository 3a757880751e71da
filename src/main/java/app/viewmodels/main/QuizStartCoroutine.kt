package app.viewmodels.main

import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import viewmodels.QuizViewModel
import kotlin.coroutines.Continuation

/**
 * The score page's done button: leaves the quiz, showing the interstitial ad loaded during it
 * first when there is one (once: it is then used up).
 */
class QuizStartCoroutine(
    private val viewModel: QuizViewModel,
    private val activity: Activity,
) : suspend (CoroutineScope) -> Unit {
    /** The form Java launches it in: the continuation is the coroutine's, given by launch. */
    constructor(viewModel: QuizViewModel, activity: Activity, completion: Continuation<*>?) : this(viewModel, activity)

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.interstitialAd?.show(activity)
        viewModel.interstitialAd = null
        activity.finish()
    }
}

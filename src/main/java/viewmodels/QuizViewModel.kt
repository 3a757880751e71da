package viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.PreferenceRepository
import app.data.QuizDatabase
import app.model.Entry
import app.quiz2.QuizConfig
import app.quiz2.QuizQuestions
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.pellelio.xoftheday.data.SoundPool
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * The quiz activity's view model, shared by its screens: the questions of the current quiz, the
 * quiz settings, the sound player, the finished quiz and the preloaded interstitial ad.
 */
class QuizViewModel(application: Application) : AndroidViewModel(application) {
    val app: Application get() = getApplication()

    val questions = QuizQuestions()

    val quizConfig = viewModelScope.async { QuizConfig.load(PreferenceRepository.getInstance(app)) }

    val soundPlayer by lazy { SoundPool(app) }

    /** The finished quiz the score page shows; [entryLiveData] follows it. */
    var currentEntry: Entry? = null
        set(value) {
            field = value
            entryLiveData.value = value
        }

    val entryLiveData = MutableLiveData<Entry?>()

    /** Set by InterstitialLoadCallback once an ad has loaded. */
    var interstitialAd: InterstitialAd? = null

    /** The last quiz saved to the quiz history. */
    suspend fun loadEntry(): Entry = withContext(Dispatchers.IO) {
        QuizDatabase.factory.resolve(app).database.quizDao().entry
    }
}

package app.quiz2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.EntityRepository
import app.data.QuizDatabase
import app.data.QuizReviewInserter
import app.data.QuizSource
import app.model.Entry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.Idiom
import model.QuizQuestion

/**
 * Runs one quiz: shows each question in turn with its countdown, scores the answers and, at the
 * end, saves the result to the quiz history and hands it to [stateLive].
 */
class RunQuizFragmentViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * What the screen does on the quiz's events (the sounds): the finish, a right answer, a wrong
     * one (or a timeout), and each second the countdown ticks.
     */
    class QuizCallbacks(
        val onQuizFinish: suspend () -> Unit,
        val onCorrectAnswer: suspend () -> Unit,
        val onWrongAnswer: suspend () -> Unit,
        val onUniqueCountTrue: suspend () -> Unit,
    ) {
        suspend fun onTick() = onUniqueCountTrue()
        suspend fun onTimeout() = onQuizFinish()
        suspend fun primaryAction() = onCorrectAnswer()
        suspend fun secondaryAction() = onWrongAnswer()
    }

    /** The countdown of one question; it stops on pause and goes on from where it was. */
    class QuizTimer(
        private val scope: CoroutineScope,
        var timeLeft: Int,
        private val onTick: suspend (Int) -> Unit,
        private val onTimeUp: () -> Unit,
    ) {
        private var job: Job? = null

        fun resume() {
            if (job?.isActive == true || timeLeft <= 0) return
            job = scope.launch {
                while (timeLeft > 0) {
                    delay(1000)
                    timeLeft--
                    onTick(timeLeft)
                }
                job = null
                onTimeUp()
            }
        }

        fun pause() {
            job?.cancel()
            job = null
        }
    }

    var callbacks: QuizCallbacks? = null
    val quizActions: QuizCallbacks? get() = callbacks
    var timer: QuizTimer? = null

    /** The index of the question on screen. */
    var savedIndex = 0
    private var correct = 0
    private var running = false
    private lateinit var quiz: QuizQuestions
    private lateinit var config: QuizConfig

    val questionIndexLive = MutableLiveData<Int>()
    val correctCountLive = MutableLiveData<Int>()
    val questionLive = MutableLiveData<QuizQuestion>()
    val timeLeftLive = MutableLiveData<Int>()

    /** The finished quiz, once it is saved. */
    val stateLive = MutableLiveData<Entry>()

    /**
     * Sets the quiz up once: a new quiz of [quizType] from the stored source, or for type -1 (a
     * retake) the questions [questions] already holds again, or a new quiz of its type when it holds
     * none. A view made again later only takes the callbacks.
     */
    suspend fun checkAndInitQuiz(
        questions: QuizQuestions,
        quizType: Int,
        quizConfig: Deferred<QuizConfig>,
        callbacks: QuizCallbacks
    ) {
        this.callbacks = callbacks
        if (::quiz.isInitialized) return
        config = quizConfig.await()
        if (quizType != -1 || questions.list.isEmpty()) {
            val repository = EntityRepository.resolve(getApplication())
            val all: List<Idiom> = repository.entitiesFlow.first()
            val source = if (config.source == QuizSource.BOOKMARKS) repository.favoritesFlow.first() else all
            questions.newQuiz(if (quizType != -1) quizType else questions.quizType, config.count, source, all)
        }
        questions.answers.clear()
        quiz = questions
        correct = 0
        correctCountLive.value = 0
        running = true
        showQuestion(0)
    }

    fun resumeTimer() {
        val timer = timer ?: return
        timeLeftLive.value = timer.timeLeft
        timer.resume()
    }

    /** The option picked for the question on screen. */
    fun selectOption(option: Byte) = answer(option.toInt())

    private fun showQuestion(index: Int) {
        if (index >= quiz.list.size) {
            finish()
            return
        }
        savedIndex = index
        questionIndexLive.value = index
        questionLive.value = quiz.list[index]
        timer = QuizTimer(viewModelScope, config.time, { left ->
            timeLeftLive.value = left
            checkAndInitQuizCoroutine(config.tickSound, this)
        }) { answer(-1) }
        resumeTimer()
    }

    private fun answer(option: Int) {
        if (!running) return
        timer?.pause()
        quiz.answers += option
        val right = option == quiz.list[savedIndex].index
        if (right) {
            correct++
            correctCountLive.value = correct
        }
        viewModelScope.launch {
            if (right) CheckQuizFirstCoroutine(config.answerSound, this@RunQuizFragmentViewModel)()
            else CheckQuizSecondCoroutine(config.answerSound, this@RunQuizFragmentViewModel)()
        }
        showQuestion(savedIndex + 1)
    }

    private fun finish() {
        running = false
        timer = null
        val entry = Entry(quiz.quizType, correct, quiz.list.size)
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                QuizReviewInserter(QuizDatabase.factory.resolve(getApplication()), entry).insert()
            }
            if (config.answerSound) handleQuizEndCoroutine(this@RunQuizFragmentViewModel)
            stateLive.value = entry
        }
    }
}

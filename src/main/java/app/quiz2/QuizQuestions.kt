package app.quiz2

import app.data.PreferenceRepository
import app.data.QuizSource
import app.data.getOptionFlagA
import app.data.getOptionFlagB
import app.data.getQuestionCount
import app.data.getQuestionSource
import app.data.getQuestionText
import app.data.getQuestionTime
import model.Idiom
import model.QuizQuestion

/**
 * The questions of one quiz as shown (the question text and the four options, `index` the right
 * one), with the quiz type and the option picked for each (-1 when time ran out). The quiz
 * view model keeps it, so a retake (quiz type -1) asks the same questions again.
 */
class QuizQuestions {
    var quizType: Int = -1
    var list: List<QuizQuestion> = emptyList()
    val answers: MutableList<Int> = mutableListOf()

    /**
     * A new quiz of [quizType]: [count] idioms of [source] (at most as many as it has), each with
     * three other idioms of [all] as the wrong options, shown as getQuestionText gives for the type:
     * type 0 asks the idiom with the meanings as options, type 1 the meaning with the idioms.
     */
    fun newQuiz(quizType: Int, count: Int, source: List<Idiom>, all: List<Idiom>) {
        this.quizType = quizType
        list = source.shuffled().take(count).map { idiom ->
            val options = (all.filter { it.idiom != idiom.idiom }.shuffled().take(3) + idiom).shuffled()
            val question = QuizQuestion(idiom.idiom, options.map { it.meaning }, options.indexOf(idiom))
            QuizQuestion(
                getQuestionText(quizType, question),
                if (quizType == 0) question.options else options.map { it.idiom },
                question.index
            )
        }
        answers.clear()
    }
}

/** The quiz settings: number of questions, seconds per question, source and the two sounds. */
class QuizConfig(
    val count: Int,
    val time: Int,
    val source: QuizSource,
    val tickSound: Boolean,
    val answerSound: Boolean,
) {
    companion object {
        suspend fun load(repository: PreferenceRepository) = QuizConfig(
            getQuestionCount(repository),
            getQuestionTime(repository),
            getQuestionSource(repository),
            getOptionFlagA(repository),
            getOptionFlagB(repository)
        )
    }
}

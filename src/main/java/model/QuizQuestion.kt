package model

/**
 * One quiz question: the text asked, the options offered and the index of the right option.
 */
data class QuizQuestion(
    val text: String,
    val options: List<String>,
    val index: Int,
)

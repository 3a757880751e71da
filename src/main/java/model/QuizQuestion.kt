package model

// Placeholder (drop on merge): the data helper's model.QuizQuestion replaces this.
data class QuizQuestion(val text: String, val options: List<String>, val index: Int)

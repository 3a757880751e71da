package app.model

// Placeholder (drop on merge): the data helper's app.model.Entry replaces this.
data class Entry(@JvmField val quizType: Int, @JvmField val correct: Int, @JvmField val total: Int)

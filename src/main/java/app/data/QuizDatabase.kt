package app.data

import android.content.Context

/**
 * The quiz history as the quiz screens reach it: `QuizDatabase.factory.resolve(context).database`,
 * the Room database of finished quizzes.
 */
class QuizDatabase private constructor(context: Context) {
  companion object {
    @JvmField
    val factory = LazyInitializer<QuizDatabase, Context>(::QuizDatabase)
  }

  val database: com.pellelio.xoftheday.data.database.QuizDatabase =
    com.pellelio.xoftheday.data.database.QuizDatabase.getInstance(context)
}

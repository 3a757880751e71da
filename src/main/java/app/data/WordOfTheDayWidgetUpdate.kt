/*
 * Picks the day's word off the main thread, loads it, redraws the widget in the preferred theme
 * and returns it. A result of -1 yields null and skips the widget.
 */
package app.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.Idiom

internal class WordOfTheDayWidgetUpdate(private val repository: Repository) {
  suspend operator fun invoke(): Idiom? {
    val updateResult = withContext(Dispatchers.IO) { WordOfTheDayUpdater(repository).updateWordOfTheDayId() }
    return if (updateResult == -1) null
    else {
      val idiom = repository.entityRepository.getEntity(updateResult) as Idiom
      val theme = repository.preferences.getPreferenceTheme()
      updateWidget(repository.context, idiom, theme)
      idiom
    }
  }
}

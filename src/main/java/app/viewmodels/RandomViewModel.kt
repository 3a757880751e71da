package app.viewmodels

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.random.Random

/**
 * The random card's state: the index of the shown entity in the shared word list (taken modulo the
 * list's size), picked at random when the screen is made and again on each refresh.
 */
class RandomViewModel : ViewModel() {
    val indexFlow = MutableStateFlow(Random.nextInt(Int.MAX_VALUE))
}

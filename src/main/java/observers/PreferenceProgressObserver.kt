package observers

import androidx.lifecycle.Observer
import databinding.FragmentRunQuizBinding

/** Shows the seconds left for the question on screen. */
class PreferenceProgressObserver(private val binding: FragmentRunQuizBinding) : Observer<Int?> {
    override fun onChanged(value: Int?) {
        if (value != null) {
            binding.counter = value.toString()
            binding.executePendingBindings()
        }
    }
}

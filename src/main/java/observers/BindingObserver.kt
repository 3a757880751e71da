package observers

import androidx.lifecycle.Observer
import app.model.Entry
import databinding.FragmentPostQuizBinding

/** Shows the finished quiz's score out of its number of questions. */
class BindingObserver(private val binding: FragmentPostQuizBinding) : Observer<Entry?> {
    override fun onChanged(value: Entry?) {
        if (value != null) {
            binding.scoreText = "${value.correct} / ${value.total}"
            binding.executePendingBindings()
        }
    }
}

/*
 * Opens the add dialog for a custom idiom. It inflates the three input fields, clears the host's
 * stored texts and copies every edit into the host's entryName, entryValue and entryUsage. Save
 * launches EntityRefreshCoroutine in the host's lifecycleScope, which reads those fields; Cancel
 * only closes the dialog.
 */
package app.quiz

import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.pellelio.idiomsandphrases.R
import databinding.InputFieldsBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/**
 * The add dialog of the custom entries (input_fields). Its texts go to the fragment's entry fields;
 * Save hands them to EntityRefreshCoroutine, which saves them.
 */
class ShowEntityDialogCoroutine(
    private val host: CustomEntityFragment,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val activity = host.requireActivity()
        val fields: InputFieldsBinding = DataBindingUtil.inflate(host.layoutInflater, R.layout.input_fields, null, false)
        // Cleared first, so a field left untouched saves as null rather than the previous dialog's
        // text.
        host.entryName = null
        host.entryValue = null
        host.entryUsage = null
        fields.inputWord.doAfterTextChanged { host.entryName = it?.toString() }
        fields.inputMeaning.doAfterTextChanged { host.entryValue = it?.toString() }
        fields.inputUsage.doAfterTextChanged { host.entryUsage = it?.toString() }
        MaterialAlertDialogBuilder(activity)
            .setTitle("Add ${activity.getString(R.string.ENTIY_TYPE)}")
            .setView(fields.root)
            .setPositiveButton("Save") { _, _ ->
                @Suppress("UNCHECKED_CAST")
                val save = EntityRefreshCoroutine(host, null) as suspend () -> Unit
                // The click handler is not a coroutine, so the save is launched; the cast lets the
                // coroutine object be called as a plain suspend function.
                host.lifecycleScope.launch { save() }
            }
            .setNegativeButton("Cancel", null)
            .show()
    }
}

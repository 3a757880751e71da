package app.quiz2

import android.app.Activity
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.data.PreferenceListTypeFlow
import app.data.PreferenceRepository
import app.data.SortOrder
import app.data.observePreference
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.pellelio.idiomsandphrases.R
import com.pellelio.xoftheday.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class EntityFragmentViewModel(application: Application) :
    AndroidViewModel(application) {

    /**
     * The repository is a shared instance obtained through getInstance rather than created for
     * each view model.
     */
    val repository: PreferenceRepository = PreferenceRepository.getInstance(application)

    val entityTabFlow: Flow<SortOrder>

    var listType: SortOrder? = null

    init {
        val context = repository.context
        // 0 is the stored fallback when the preference is unset.
        entityTabFlow = observePreference(repository.preferences, context.getString(R.string.PREF_DEFAULT_ENTITY_TAB_LIST_KEY), 0, SortOrderMapper).let(::PreferenceListTypeFlow)
        keepWarm(entityTabFlow, Dispatchers.IO)
    }

    fun filterByText(
        list: List<EntityInfo>,
        char: CharSequence,
    ): List<EntityInfo> {
        Logger.log("Flow Combine Search Text")
        // The first element is always kept unfiltered, and an empty list throws
        // IndexOutOfBoundsException. For example, with the list [head, Apple, Banana] and the text
        // "an", the prefix match keeps only head, so the fallback returns head and Banana.
        var displayList = listOf(list[0]) + list.subList(1, list.size)
            .filter { it.title.startsWith(char, ignoreCase = true) }
        // No title starts with the text: fall back to titles containing it
        if ("idiom" == "idiom" && displayList.size <= 1) {
            displayList = listOf(list[0]) + list.subList(1, list.size)
                .filter { it.title.contains(char, ignoreCase = true) }
        }
        return displayList
    }

    /**
     * The job belongs to viewModelScope and is cancelled when the view model is cleared.
     */
    fun startBackgroundLoad(): Job = viewModelScope.launch { backgroundLoad() }

    suspend fun launchWebSearch(
        activity: Activity,
        entity: Flow<CharSequence>,
    ) {
        // Uri.encode escapes spaces and & in the text. The two fixed strings compared here differ,
        // so "+meaning" is appended.
        val uri = Uri.parse(
            when ("idiom" == "country") {
                true -> "https://www.google.com/search?q=${Uri.encode(entity.first().toString())}+country"
                false -> "https://www.google.com/search?q=${Uri.encode(entity.first().toString())}+meaning"
            }
        )
        val webIntent = Intent(Intent.ACTION_VIEW, uri)
        try {
            activity.startActivity(webIntent)
        } catch (ex: ActivityNotFoundException) {
            // Define what your app should do if no activity can handle the intent.
            Toast.makeText(activity, "No browser found to launch web search.", Toast.LENGTH_SHORT).show()
            // The exception is recorded but not rethrown, so the event below is still logged.
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
        // This is logged whether or not a browser handled the intent.
        getApplication<App>().logEvent("EVENT_FEATURE_WEB_SEARCH", null)
    }
}

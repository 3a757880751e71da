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
import app.data.EntityInfo
import app.data.EntityRepository
import app.data.setPreferenceListType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import logging.Logger
import model.Idiom

class EntityFragmentViewModel(application: Application) :
    AndroidViewModel(application) {

    /**
     * The repository is a shared instance obtained through getInstance rather than created for
     * each view model.
     */
    val repository: PreferenceRepository = PreferenceRepository.getInstance(application)

    val entityTabFlow: Flow<SortOrder>

    var listType: SortOrder? = null

    /** The application, under the names the premium flows read it by. */
    val app: Application get() = getApplication()

    val application: Application @JvmName("application") get() = getApplication()

    /** The stored word-of-the-day id: the list's first row, and the newest day of the daily history. */
    private val wordOfTheDayIdFlow: Flow<Int> = observePreference(repository.preferences,
        repository.context.getString(R.string.PREF_WORD_OF_THE_DAY_ID), 0, SortOrderMapper)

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

    /** Keeps a collector on the flow while this view model lives, so its preference listener stays registered. */
    private fun keepWarm(flow: Flow<*>, dispatcher: CoroutineDispatcher) {
        viewModelScope.launch(dispatcher) { flow.collect() }
    }

    /**
     * Switches the stored list order: alphabetical becomes daily history and back. The list follows
     * through entityTabFlow.
     */
    suspend fun backgroundLoad() {
        val order = entityTabFlow.first()
        Logger.log("Switching the list from $order")
        repository.setPreferenceListType(if (order == SortOrder.ALPHABETICAL) SortOrder.DAILY_HISTORY else SortOrder.ALPHABETICAL)
    }

    /**
     * The page's list. The idiom of the day comes first; then, in the stored order, every other idiom
     * alphabetically or (daily history) the idioms up to today's, newest first. While a search text is
     * set the list is filterByText's.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun entityListFlow(words: Flow<List<EntityInfo>>, query: Flow<String>): Flow<List<EntityInfo>> {
        val ordered = combine(words, entityTabFlow, wordOfTheDayIdFlow) { list, order, id ->
            when (order) {
                SortOrder.DAILY_HISTORY -> DailyHistoryFlowCoroutine()(list, id)
                SortOrder.ALPHABETICAL -> list.partition { it.id == id }.let { (today, others) -> today + others }
            }
        }
        val filtered = combine(ordered, query) { list, text -> if (list.isEmpty()) list else filterByText(list, text) }
        return query.map { if (it.isEmpty()) ListFilter.ALL else ListFilter.FILTERED }
            .distinctUntilChanged()
            .transformLatest<ListFilter, Any?> { FlatMapLatestCoroutine(filtered, ordered)(this, it) }
            .map {
                @Suppress("UNCHECKED_CAST")
                it as List<EntityInfo>
            }
    }

    /** Marks the idiom a favourite, or unmarks it when it is one; the lists follow the database. */
    fun toggleFav(idiom: Idiom): Job = viewModelScope.launch {
        val entities = EntityRepository.getInstance(getApplication())
        if (idiom.fav != 0) entities.unsetFavByStringId(idiom.idiom) else entities.setFavByStringId(idiom.idiom)
    }
}

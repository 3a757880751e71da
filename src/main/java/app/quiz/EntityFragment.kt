/*
 * Builds the idiom list page. An IdiomAdapter sends pronunciation, similar-idiom, share and report
 * actions to the activity-wide MainActivityViewModel, and sends favourites and bookmarks to the
 * page's own EntityFragmentViewModel. The list flow is built from the activity's words and search
 * query on the Default dispatcher, de-duplicated and observed through ListObserver. A fast
 * scroller drives smooth scrolling, isPro gates bookmarking, and a notification tap scrolls to the
 * top. Search-mode changes are collected for the view's lifetime. The button listeners receive the
 * fragment and reach its state through resolveViewModel, resolveMainActivityViewModel, binding and
 * entityListAdapter.
 */
package app.quiz

import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.data.buildShareText
import app.quiz2.EntityFragmentViewModel
import app.quiz2.SearchModeChangeCoroutine
import app.quiz2.setPreferenceBookmarkedEntityID
import app.quiz2.setPreferenceBookmarkedEntityIDDailyHistory
import app.quiz2.showPurchaseOrGetRewardFlow
import app.viewmodels.main.MainActivityViewModel
import calnoria.IdiomAdapter
import com.pellelio.idiomsandphrases.R
import com.pellelio.xoftheday.App
import com.reddit.indicatorfastscroll.FastScrollItemIndicator
import com.reddit.indicatorfastscroll.FastScrollerView
import databinding.FragmentEntityBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * The idiom list page (the code also calls it ListTypeFragment): the idiom of the day and then every
 * idiom in the stored order, filtered by the search box, with a fast-scroll index, the bookmark, the
 * order toggle, web search and a jump to a random idiom.
 */
class EntityFragment : Fragment() {
    lateinit var binding: FragmentEntityBinding
    lateinit var entityListAdapter: IdiomAdapter
    private val viewModel: EntityFragmentViewModel by viewModels()
    /**
     * Shared with the other pages; it is how the words, search query and pro state reach this
     * list.
     */
    private val mainActivityViewModel: MainActivityViewModel by activityViewModels()

    /**
     * Accessors for the listener and coroutine classes outside this class, since both view models
     * are private.
     */
    fun resolveViewModel() = viewModel

    fun resolveMainActivityViewModel() = mainActivityViewModel

    /** A feature granted by a watched ad: the premium dialogs' reward callback, running [grant]. */
    @Suppress("UNCHECKED_CAST")
    fun rewardCallback(grant: () -> Unit) =
        ActivityLogFunction2(this) { grant() } as (Activity, String) -> Unit

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_entity, container, false)
        // Read once per view creation; a rotation recreates the view and sets it again.
        binding.portrait = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager
        (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        val mainViewModel = mainActivityViewModel
        val callbacks = IdiomAdapter.IdiomCallbacks(
            onItemClickCallback = { word -> (requireActivity().application as App).pronounceWord(word, requireActivity()) },
            onShowSimilarClickCallback = { idiom -> mainViewModel.handleEntityAction(idiom.title, requireActivity()) },
            onShareWordClickCallback = { idiom -> mainViewModel.shareWord(buildShareText(idiom), requireActivity()) },
            onFavClicked = { idiom -> viewModel.toggleFav(idiom) },
            onScoreClickCallback = { idiom -> mainViewModel.showReportDialog(idiom.title, requireActivity()) },
        )
        // Mode 0, then the four bookmark hooks in order. They log the feature use, offer the
        // purchase or reward flow with select as the reward, store the bookmarked id for the list
        // and store it for the daily history.
        entityListAdapter = IdiomAdapter(
            requireContext(),
            callbacks,
            0,
            { viewModel.getApplication<App>().logEvent("EVENT_FEATURE_BOOKMARK", null) },
            { select ->
                val activity = requireActivity()
                // The activity is captured before the launch, and the flow is cancelled if the
                // view is destroyed.
                viewLifecycleOwner.lifecycleScope.launch {
                    showPurchaseOrGetRewardFlow(activity, viewModel, rewardCallback(select))
                }
            },
            { id -> viewModel.viewModelScope.launch { viewModel.setPreferenceBookmarkedEntityID(id) } },
            { id -> viewModel.viewModelScope.launch { viewModel.setPreferenceBookmarkedEntityIDDailyHistory(id) } },
        )
        binding.recyclerView.adapter = entityListAdapter

        // flowOn moves the list building upstream onto Default. distinctUntilChanged then drops a
        // list equal to the previous one, so the adapter is not resubmitted needlessly.
        viewModel.entityListFlow(mainViewModel.words, mainViewModel.searchQuery)
            .flowOn(Dispatchers.Default)
            .distinctUntilChanged()
            .asLiveData().observe(viewLifecycleOwner, ListObserver(this))

        // The scroller asks the adapter for each position's indicator; a position that returns
        // null gets none.
        binding.fastscroller.setupWithRecyclerView(binding.recyclerView, { entityListAdapter.getIndicator(it) }, null, false)
        binding.thumb.setupWithFastScroller(binding.fastscroller)
        binding.fastscroller.itemIndicatorSelectedCallbacks += object : FastScrollerView.ItemIndicatorSelectedCallback {
            override fun onItemIndicatorSelected(indicator: FastScrollItemIndicator, indicatorCenterY: Int, itemPosition: Int) {
                // Stopping any running fling first keeps it from fighting the smooth scroll to the
                // chosen section.
                binding.recyclerView.stopScroll()
                RecyclerScroller.smoothScrollToPosition(binding.recyclerView, itemPosition)
            }
        }

        // Bookmarking is premium: the adapter bookmarks at once only for a pro user.
        mainViewModel.isPro.observe(viewLifecycleOwner) { entityListAdapter.enabled = it == true }
        mainViewModel.notificationOpened.observe(viewLifecycleOwner, ScrollToTopObserver(this, layoutManager))
        // collect suspends for as long as the view's lifecycleScope lives, running
        // SearchModeChangeCoroutine for each search-mode value the activity emits.
        viewLifecycleOwner.lifecycleScope.launch {
            mainViewModel.searchActive.collect { SearchModeChangeCoroutine(viewModel, it)() }
        }

        binding.fabListType.setOnClickListener(MultiActionClickListener(this, 0))
        binding.fabWebSearch.setOnClickListener(FragmentClickListener(this))
        binding.fabRandom.setOnClickListener(NewEntityClickListener(this))
        return binding.root
    }

    companion object {
        const val defaultValue = 0
    }
}

/*
 * Shows the favorites list in a RecyclerView with a fast scroller. Its item, share, favorite,
 * reward and bookmark actions go to the activity-scoped MainActivityViewModel or to the fragment's
 * own FavFragmentViewModel. The fragment view model builds the list from the shared search query
 * and the shared words. It is computed on Dispatchers.Default and reaches ListObserver through
 * LiveData bound to the view lifecycle. The two result launchers are created with the fragment and
 * read later by the import/export coroutine, and pro status changes reach the adapter through
 * AdapterLoadingObserver.
 */
package app.quiz

import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.reddit.indicatorfastscroll.FastScrollItemIndicator
import com.reddit.indicatorfastscroll.FastScrollerView
import com.pellelio.idiomsandphrases.R
import databinding.FragmentFavBinding
import com.pellelio.xoftheday.App
import app.data.buildShareText
import app.observers.ListObserver
import app.quiz2.FavFragmentViewModel
import app.quiz2.ShowPurchaseRewardCoroutine
import app.viewmodels.main.MainActivityViewModel
import calnoria.IdiomAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class FavoritesFragment : Fragment() {
    private lateinit var binding: FragmentFavBinding
    lateinit var entityListAdapter: IdiomAdapter
    val viewModel : FavFragmentViewModel by viewModels()

    /**
     * Registered as a property initializer, since the Activity Result API requires registration
     * before the fragment is created. It is public so the import/export chooser can launch it, and
     * FilePickedResultListener handles the result.
     */
    val exportLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        FilePickedResultListener(this)
    )
    val importLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ContentPickedResultListener(this)
    )


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {            // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fav, container, false)


        // ownerProducer makes the activity the store owner, so every fragment of that activity
        // gets the same MainActivityViewModel. The Lazy itself is handed to callbacks and
        // listeners, which resolve the instance only when they run.
        val sharedViewModelLazy = viewModels<MainActivityViewModel>(
            ownerProducer = { requireActivity() }
        )
        val sharedViewModel : MainActivityViewModel by sharedViewModelLazy

        binding.portrait = viewModel.getApplication<App>().resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        val animator = binding.recyclerView.itemAnimator as SimpleItemAnimator
        // With change animations off, an item rebound through notifyItemChanged is redrawn in
        // place without the cross-fade.
        animator.supportsChangeAnimations = false
        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager

        val adapterCallbacks = IdiomAdapter.IdiomCallbacks(
            onItemClickCallback = { word ->
                val app = requireActivity().application as App
                app.pronounceWord(word,requireActivity())
            },
            onShowSimilarClickCallback = { entity ->
                sharedViewModel.handleEntityAction(entity.title, requireActivity())
            },
            onShareWordClickCallback = { entity ->
                sharedViewModel.shareWord(buildShareText(entity),requireActivity())
            },
            onFavClicked = {
            sharedViewModel.unsetFav(it)
            },
            onScoreClickCallback = {
            sharedViewModel.showReportDialog(it.title,requireActivity())

            }
        )

        entityListAdapter = IdiomAdapter(
            requireContext(),
            adapterCallbacks,
            1,
            {
                (requireActivity().application as App).logEvent("EVENT_FEATURE_BOOKMARK", null)
                },
            { reward ->
                val activity = requireActivity()
                // This unchecked cast only succeeds if ActivityLogFunction implements (Activity,
                // String) -> Unit at runtime; otherwise it throws ClassCastException when the
                // reward is requested.
                val onRewarded = ActivityLogFunction({ reward() }, sharedViewModelLazy) as (Activity, String) -> Unit
                viewModel.viewModelScope.launch {
                    ShowPurchaseRewardCoroutine(activity, viewModel, onRewarded)()
                }
            },
            {
                // Launched in the application scope, not the view model scope, so the bookmark
                // write keeps running after this fragment's view model is cleared.
                viewModel.getApplication<App>().applicationScope.launch {
                    viewModel.setBookmarkedFav(it)
                }
            },
            { },
        )


        binding.recyclerView.adapter = entityListAdapter

        val queryFlow = sharedViewModel.searchQuery

        // distinctUntilChanged drops an emission equal to the previous list, so ListObserver is
        // not called again for unchanged data.
        viewModel.getEntityListFlow(queryFlow, sharedViewModel.words)
            .flowOn(Dispatchers.Default)
            .distinctUntilChanged()
            .asLiveData().observe(viewLifecycleOwner, ListObserver(this))

        binding.fastscroller.setupWithRecyclerView(
            binding.recyclerView,
            { position -> // indicator text shown for this position
                entityListAdapter.getIndicator(position)
            },
            null,
            false,
        )

        binding.thumb.setupWithFastScroller(binding.fastscroller)

        // scroll the list to the item of the touched indicator
        binding.fastscroller.itemIndicatorSelectedCallbacks += object : FastScrollerView.ItemIndicatorSelectedCallback {
            override fun onItemIndicatorSelected(
                indicator: FastScrollItemIndicator,
                indicatorCenterY: Int,
                itemPosition: Int
            ) {
                val recyclerView = binding.recyclerView
                // Halting any fling first keeps it from carrying on after the jump to the touched
                // indicator's item.
                recyclerView.stopScroll()
                RecyclerScroller.smoothScrollToPosition(recyclerView, itemPosition)
            }
        }


        binding.fab.setOnClickListener(DeleteFavoritesClickListener(this))

        // Observing with viewLifecycleOwner removes this observer when the view is destroyed, even
        // though the shared view model lives on with the activity.
        sharedViewModel.isPro.observe(viewLifecycleOwner,AdapterLoadingObserver(this))

        binding.fabRandom.setOnClickListener(LaunchLoadClickListener(this, sharedViewModelLazy))

        return binding.root
    }

    companion object {
        const val DEFAULT_FLAGS = 0

        /** The shared view model a callback's lazy holds. */
        @JvmStatic
        fun sharedViewModel(lazy: Lazy<MainActivityViewModel>): MainActivityViewModel = lazy.value
    }
}

/*
 * Shows the user's own idioms and hands the add, delete-all and export buttons to listener classes
 * that receive the fragment. The list comes from the view model's repository customFlow, turned
 * into LiveData tied to the view lifecycle. The activity-wide isPro value feeds SettingsListener.
 * The add dialog keeps its texts in the public entry fields for the save step, and the export
 * launcher writes to the picked document through WriteToFileCoroutine.
 */
package app.quiz

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.data.buildShareText
import app.quiz2.CustomListViewModel
import app.quiz2.WriteToFileCoroutine
import app.viewmodels.main.MainActivityViewModel
import calnoria.IdiomAdapter
import com.pellelio.idiomsandphrases.R
import com.pellelio.xoftheday.App
import databinding.FragmentCustomEntityBinding
import kotlinx.coroutines.launch
import ui.settings.SettingsListener

/**
 * The custom entries: the idioms the user added, newest first, with buttons to add one, delete them
 * all and export them as CSV. The list is enabled for pro users only.
 */
class CustomEntityFragment : Fragment() {
    lateinit var binding: FragmentCustomEntityBinding
    lateinit var entityListAdapter: IdiomAdapter
    /**
     * Scoped to this fragment; viewModel and viewModelOf hand out this same instance to the helper
     * classes.
     */
    val customListViewModel: CustomListViewModel by viewModels()

    /** The name DeleteCustomClickListener uses. */
    val viewModel: CustomListViewModel get() = customListViewModel

    /** The texts of the add dialog, saved by EntityRefreshCoroutine. */
    @JvmField var entryName: String? = null
    @JvmField var entryValue: String? = null
    @JvmField var entryUsage: String? = null

    /** The document picked for the export; the custom entries are written to it. */
    val exportLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val uri = result.data?.data
        // A cancelled picker gives no data, so both RESULT_OK and a non-null uri are required
        // before writing.
        if (result.resultCode == android.app.Activity.RESULT_OK && uri != null) {
            // lifecycleScope cancels the write if the fragment is destroyed first.
            lifecycleScope.launch { WriteToFileCoroutine(customListViewModel, uri)() }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_custom_entity, container, false)
        // Scoped to the activity, so this is the MainActivityViewModel instance the other pages
        // share.
        val sharedViewModel: MainActivityViewModel by viewModels(ownerProducer = { requireActivity() })
        val app = requireActivity().application as App
        // Mode 1, with an empty favourite callback and four empty hooks; on the list page those
        // four hooks log, offer the purchase flow and store bookmarks.
        entityListAdapter = IdiomAdapter(
            requireContext(),
            IdiomAdapter.IdiomCallbacks(
                onItemClickCallback = { word -> app.pronounceWord(word, requireActivity()) },
                onShowSimilarClickCallback = { idiom -> sharedViewModel.handleEntityAction(idiom.title, requireActivity()) },
                onShareWordClickCallback = { idiom -> sharedViewModel.shareWord(buildShareText(idiom), requireActivity()) },
                onFavClicked = { },
                onScoreClickCallback = { idiom -> sharedViewModel.showReportDialog(idiom.title, requireActivity()) },
            ),
            1,
            { },
            { },
            { },
            { },
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = entityListAdapter

        // Observing with viewLifecycleOwner stops updates when the view is destroyed, even while
        // the fragment itself lives on.
        customListViewModel.repository.customFlow.asLiveData().observe(viewLifecycleOwner, MultiTypeObserver(this, 0))
        sharedViewModel.isPro.observe(viewLifecycleOwner, SettingsListener(this, 0))

        binding.fabAdd.setOnClickListener(ShowEntityDialogClickListener(this))
        binding.fabDelete.setOnClickListener(DeleteCustomClickListener(this))
        binding.fabExport.setOnClickListener(ShowEntityClickListener(this))
        return binding.root
    }

    companion object {
        const val INITIAL_STATE = 0

        @JvmStatic
        fun viewModelOf(fragment: CustomEntityFragment): CustomListViewModel = fragment.customListViewModel
    }
}

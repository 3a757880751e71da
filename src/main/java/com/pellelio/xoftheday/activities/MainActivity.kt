/*
 * The main screen of the app. It sets up a five-tab ViewPager2, sends text typed in the search box
 * to the view model, and loads words and ads. It reads the launch intent's extras to decide
 * whether to ask for a review, check for an update, open the quiz or prompt an upgrade. A flag
 * records a launch from a notification; it is set in onCreate or onNewIntent and used up in
 * onResume, which then opens page 1 instead of the last used tab. The page-change callback is only
 * registered between onResume and onPause, so the view model hears page selections only while the
 * activity is resumed.
 */
package com.pellelio.xoftheday.activities

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.asLiveData
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.review.ReviewManagerFactory
import com.pellelio.idiomsandphrases.R
import databinding.ActivityMainBinding
import com.pellelio.xoftheday.App
import adapters.SettingsTabAdapter
import app.quiz.AdInterstitialDialogFragment
import logging.Logger
import transformers.ZoomOutPageTransformer
import app.viewmodels.main.MainActivityViewModel
import ui.settings.SettingsListener

class MainActivity : AppCompatActivity() {

    /**
     * Assigned at the start of onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityMainBinding

    /**
     * Fetch a [MainActivityViewModel] scoped to this Activity
     */
    val viewModel: MainActivityViewModel by viewModels()

    /**
     * Lazy, so the update manager is only created when the "update" extra asks for a check.
     */
    private val appUpdateManager: AppUpdateManager by lazy {
        AppUpdateManagerFactory.create(this)
    }

    // Badge shown on the feel-good menu item
    val adHelper by lazy {
        BadgeDrawable.create(this)
    }

    /**
     * Set when the activity was opened from a notification
     */
    private var fromNotification = false

    /**
     * Sends every page selection to the view model, which can then remember the tab that
     * applyLastUsedTab and getLastUsedTabIndex read back.
     */
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            viewModel.pageSelected(position)
        }
    }


    @SuppressLint("UnsafeOptInUsageError")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)

        // Each mode is on only when its extra is exactly the string "1"; a missing extra gives
        // null, which compares as false.
        val upgradeAdMode = intent.getStringExtra("update") == "1"
        val extraRewardsAdMode = intent.getStringExtra("rate") == "1"
        val quizAdMode = intent.getStringExtra("quiz") == "1"
        val proMode = intent.getStringExtra("pro") == "1"

        // Set the action bar
        setSupportActionBar(binding.toolbar)
        // While this activity is in front, the hardware volume keys change the media stream.
        volumeControlStream = AudioManager.STREAM_MUSIC
        val launchedFromHistory = intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY != 0
        // A notification launch counts only on a fresh creation that is not from recents. For
        // example, after a rotation savedInstanceState is non-null, so the recreated activity does
        // not jump to the notification page again.
        fromNotification =
            intent.getBooleanExtra("ARG_MAIN_ACTIVITY_FROM_NOTIFICATION", false) && savedInstanceState == null && !launchedFromHistory

        val tabs = binding.tabs
        val viewPager = binding.viewpager
        val pagerAdapter = SettingsTabAdapter(this)
        viewPager.adapter = pagerAdapter
        // With five pages, a limit of 3 keeps every page alive when the middle page (2) is shown.
        viewPager.offscreenPageLimit = 3
        viewPager.setPageTransformer(ZoomOutPageTransformer())
        // Gives titles to positions 0 to 4, matching the five pages; any other position would get
        // no text.
        TabLayoutMediator(tabs, viewPager) { tab, position ->
            when (position) {
                0 -> tab.text = getString(R.string.english)
                1 -> tab.text = getString(R.string.hindi)
                2 -> tab.text = getString(R.string.Bookmarks)
                3 -> tab.text = getString(R.string.quiz_tab_title)
                4 -> tab.text = getString(R.string.custom_tab_title)
            }
        }.attach()

        // Listen for pro observer
        viewModel.isPro.observe(this, ProObserver(this))


        // Register the search listener
        binding.searchBox.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Runs after every edit and pushes the whole current text, not just the change.
                viewModel.searchQuery.value = s.toString()
            }
        })


        viewModel.loadWords()

        viewModel.loadAd()

        // Ask for an in-app review
        if (extraRewardsAdMode) {
            // The review flow is started with the application context taken from the view model.
            val context: Context = viewModel.getApplication()
            val reviewManager = ReviewManagerFactory.create(context)
            val tasks = reviewManager.requestReviewFlow()
            // The request runs asynchronously; the flow is launched only if the request succeeded,
            // and a failed request is dropped without a message.
            tasks.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    reviewManager.launchReviewFlow(this, task.result)
                }
            }
        }
        // Check for an app update
        if (upgradeAdMode) {
            viewModel.checkForAppUpdate(appUpdateManager, this)
        }

        // Should we redirect to quiz activity
        if (quizAdMode) {
            // Quiz type 0 travels through the extra; QuizActivity reads it and passes it to its
            // navigation graph.
            val quizintent = Intent(this, QuizActivity::class.java)
            quizintent.putExtra("KEY_QUIZ_ACTIVITY_QUIZ_TYPE", 0)
            startActivity(quizintent)
        }

        // Should we prompt upgrade
        if (proMode) {
            viewModel.promptUpgradeFromMenu(this)
        }

        if ("idiom" != "country") {
            viewModel.applyLastUsedTab()
        }

        viewModel.isProFlow.asLiveData().observe(this, ProObserver(this))
        // Shows or hides the search box as searchActive changes
        viewModel.searchActive.asLiveData().observe(this, SettingsListener(this, 1))
    }

    @SuppressLint("UnsafeExperimentalUsageError", "UnsafeOptInUsageError")
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu, menu)
        val searchIcon = menu.findItem(R.id.menu_search)
        viewModel.updateSearchMenuIcon(searchIcon)

        // Runs after the menu is inflated, so the feel_good item already exists in the toolbar the
        // badge is anchored to.
        BadgeUtils.attachBadgeDrawable(
            adHelper,
            binding.toolbar,
            R.id.feel_good
        )
        viewModel.rewardMenuVisible.observe(this@MainActivity, ProObserver(menu))
        return true
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Takes the flag straight from the new intent, without the history and saved-state checks
        // used in onCreate; the onResume that follows uses it up.
        val fromNotification = intent.getBooleanExtra("ARG_MAIN_ACTIVITY_FROM_NOTIFICATION", false)
        Logger.log("On New Intent Called: $fromNotification")

        this@MainActivity.fromNotification = fromNotification
    }

    // Handle the menu-item clicks
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_settings -> {
                val intent = Intent(this, SettingsActivity::class.java)
                startActivity(intent)
            }
            R.id.menu_search -> {
                // Flips search on or off, then updates the icon to match the new state.
                viewModel.searchActive.value = !viewModel.searchActive.value
                viewModel.updateSearchMenuIcon(item)
            }
            R.id.reward -> {
                viewModel.promptUpgradeFromMenu(this)
            }
            R.id.feel_good -> {
                AdInterstitialDialogFragment().show(
                    supportFragmentManager,
                    "AdDialogFragment"
                )
            }
        }
        // Reports every item as handled, including ids not listed above.
        return true
    }

    override fun onBackPressed() {
        // Should search bar be canceled before app exits
        if (true == viewModel.searchActive.value) {
            viewModel.searchActive.value = false
            invalidateSearchMenu()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Invalidate the search-bar
     */
    private fun invalidateSearchMenu() {
        val searchIcon = binding.toolbar.menu.findItem(R.id.menu_search)
        // findItem returns null if the toolbar menu has not been inflated yet, so the icon update
        // is skipped.
        if (null != searchIcon) {
            viewModel.updateSearchMenuIcon(searchIcon)
        }
    }

    /**
     * Stop listening for page changes while the Activity is paused
     */
    override fun onPause() {
        super.onPause()
        // Paired with the registration in onResume, so the callback is never added twice.
        binding.viewpager.unregisterOnPageChangeCallback(pageChangeListener)
    }

    /**
     * Restore the selected page and listen for page changes again
     */
    override fun onResume() {
        super.onResume()

        val selectedPage: Int = when {
            // The notification case takes priority: page 1 is the tab titled from R.string.hindi.
            // The flag is cleared so later resumes go back to the last used tab.
            fromNotification -> {
                // Clear this variable back
                fromNotification = false

                viewModel.notificationOpened.value = true

                1
            }
            else -> {
                // We will go where the user left us last time
                viewModel.getLastUsedTabIndex()
            }
        }
        // The page is set before the callback is registered on the next line.
        binding.viewpager.setCurrentItem(selectedPage, true)
        binding.viewpager.registerOnPageChangeCallback(pageChangeListener)

        // Both ad types are requested again on every resume.
        viewModel.loadRewardedAd()
        viewModel.loadRewardedInterstitialAd()

        (application as App).billingDataSource.resume()
    }

}

package app.viewmodels.main

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.MenuItem
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.billing.BillingDialogHandler
import app.data.EntityInfo
import app.data.EntityRepository
import app.data.PreferenceRepository
import app.data.getPreferenceLastUsedTab
import app.data.setPreferenceLastUsedTab
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.pellelio.idiomsandphrases.R
import com.pellelio.xoftheday.App
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * State shared by the main screen and its pages: the word list, the search box, the last used tab,
 * pro status and the rewarded ads.
 */
class MainActivityViewModel(application: Application) : AndroidViewModel(application) {

    private val app = application as App

    private val preferences = PreferenceRepository.getInstance(application)

    private val wordList = MutableStateFlow<List<EntityInfo>>(emptyList())

    /** The shared word list every page filters. */
    @JvmField
    val words: StateFlow<List<EntityInfo>> = wordList

    /** The same list, under the name the random page uses. */
    @JvmField
    val entityListFlow: StateFlow<List<EntityInfo>> = wordList

    /** The text typed into the search box; the lists filter by it. */
    val searchQuery = MutableStateFlow("")

    /** Whether the search box is open. */
    val searchActive = MutableStateFlow(false)

    /** A query to put into the search box when it next opens (set by handleEntityAction). */
    var pendingQuery: String? = null

    /** Set when the app was opened from the word-of-the-day notification. */
    @JvmField
    val notificationOpened = MutableLiveData<Boolean>()

    /** The same flag under the name the list page reads: it scrolls to the top once and clears it. */
    @JvmField
    val adLoading: MutableLiveData<Boolean> = notificationOpened

    /** Whether the user bought the pro upgrade, as billing reports it (false while unavailable). */
    val isProFlow: Flow<Boolean> =
        app.billingDataSource.observePurchase(application.getString(R.string.pro_upgrade_id))

    val isPro: LiveData<Boolean> = isProFlow.asLiveData()

    /** The reward (upgrade) menu item shows for users who are not pro. */
    val rewardMenuVisible: LiveData<Boolean> = isProFlow.map { !it }.asLiveData()

    private var lastUsedTab = 0

    private var rewardedAd: RewardedAd? = null

    @JvmField
    var rewardedInterstitialAd: RewardedInterstitialAd? = null

    private var rewardedAdLoading = false
    private var rewardedInterstitialAdLoading = false
    private var wordsLoading = false

    /** Starts following the app's shared word list (once). */
    fun loadWords() {
        if (wordsLoading) return
        wordsLoading = true
        viewModelScope.launch {
            app.flow.collect { wordList.value = it }
        }
    }

    fun pageSelected(position: Int) {
        lastUsedTab = position
        viewModelScope.launch { preferences.setPreferenceLastUsedTab(position) }
    }

    /** Reads the page the user left the main screen on last time (before the first resume). */
    fun applyLastUsedTab() {
        lastUsedTab = runBlocking { preferences.getPreferenceLastUsedTab() }
    }

    fun getLastUsedTabIndex(): Int = lastUsedTab

    fun updateSearchMenuIcon(item: MenuItem) {
        item.setIcon(
            if (searchActive.value) R.drawable.ic_close_24dp
            else R.drawable.ic_search_24dp
        )
    }

    /** Starts the ad SDK. */
    fun loadAd() {
        MobileAds.initialize(getApplication())
    }

    fun loadRewardedAd() {
        if (rewardedAd != null || rewardedAdLoading) return
        rewardedAdLoading = true
        val app = getApplication<Application>()
        RewardedAd.load(app, app.getString(R.string.rewarded_ad_id), AdRequest.Builder().build(),
            object : RewardedAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedAd) {
                    rewardedAdLoading = false
                    rewardedAd = ad
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    rewardedAdLoading = false
                    rewardedAd = null
                }
            })
    }

    fun loadRewardedInterstitialAd() {
        if (rewardedInterstitialAd != null || rewardedInterstitialAdLoading) return
        rewardedInterstitialAdLoading = true
        val app = getApplication<Application>()
        RewardedInterstitialAd.load(app, app.getString(R.string.rewarded_interstitial_ad_id),
            AdRequest.Builder().build(), object : RewardedInterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedInterstitialAd) {
                    rewardedInterstitialAdLoading = false
                    rewardedInterstitialAd = ad
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    rewardedInterstitialAdLoading = false
                    rewardedInterstitialAd = null
                }
            })
    }

    /**
     * Shows the loaded rewarded ad; once the user earned the reward, [onRewarded] runs. With no ad
     * loaded the user is asked to check the connection and a new load starts.
     */
    fun showRewardedAd(activity: Activity, onRewarded: suspend () -> Unit, logValue: String) {
        val ad = rewardedAd
        if (ad == null) {
            Toast.makeText(getApplication(), R.string.ad_not_loaded_text, Toast.LENGTH_LONG).show()
            loadRewardedAd()
            return
        }
        rewardedAd = null
        ad.setFullScreenContentCallback(RewardedAdCallback(this, interstitial = false))
        ad.show(activity) {
            viewModelScope.launch { onRewarded() }
        }
    }

    /** The upgrade dialog of the reward menu item (and the pro=1 launch). */
    fun promptUpgradeFromMenu(activity: Activity) {
        BillingDialogHandler.createPremiumFeatureDialog(
            activity.getString(R.string.upgrade_message), true, app.billingDataSource, activity, null, "Menu"
        ).show()
    }

    fun checkForAppUpdate(appUpdateManager: AppUpdateManager, activity: Activity) {
        appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {
                appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, activity, 0)
            }
        }
    }

    /** Opens the search box with [text] in it, so every list shows the entries like it. */
    fun handleEntityAction(text: String, position: Int) {
        pendingQuery = text
        if (searchActive.value) searchQuery.value = text else searchActive.value = true
    }

    fun handleEntityAction(text: String, activity: Activity) = handleEntityAction(text, 0)

    fun shareEntity(text: String, activity: Activity) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        activity.startActivity(Intent.createChooser(send, null))
    }

    fun shareWord(text: String, activity: Activity) = shareEntity(text, activity)

    /** Takes the entity off the bookmarks. */
    fun unsetFav(entity: EntityInfo) {
        viewModelScope.launch { EntityRepository.getInstance(app).unsetFavByStringId(entity.title) }
    }

    /** Lets the user report a problem with [text] by mail. */
    fun showReportDialog(text: String, activity: Activity) {
        MaterialAlertDialogBuilder(activity)
            .setTitle(R.string.report_title)
            .setMessage(text)
            .setPositiveButton(R.string.report_button_text) { _, _ ->
                val mail = Intent(Intent.ACTION_SENDTO, android.net.Uri.parse("mailto:"))
                    .putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.report_title) + ": " + text)
                try {
                    activity.startActivity(mail)
                } catch (e: android.content.ActivityNotFoundException) {
                    Toast.makeText(activity, R.string.no_mail_app_text, Toast.LENGTH_SHORT).show()
                }
            }
            .setNegativeButton(R.string.negative_button_text, null)
            .show()
    }
}

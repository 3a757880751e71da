package com.pellelio.xoftheday.activities

import android.view.Menu
import androidx.lifecycle.Observer
import com.pellelio.idiomsandphrases.R

/**
 * Follows the pro status on the main screen. For the activity, [pro] hides the ad badge on the
 * feel-good item; for the menu, the value is whether the reward item shows.
 */
class ProObserver private constructor(
    private val activity: MainActivity?,
    private val menu: Menu?,
) : Observer<Boolean> {

    constructor(activity: MainActivity) : this(activity, null)

    constructor(menu: Menu) : this(null, menu)

    override fun onChanged(value: Boolean) {
        activity?.adHelper?.isVisible = !value
        menu?.findItem(R.id.reward)?.isVisible = value
    }
}

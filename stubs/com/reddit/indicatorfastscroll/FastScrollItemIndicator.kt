/*
 * Stands in for com.reddit:indicator-fast-scroll's FastScrollItemIndicator (the library is not
 * served here): what a fast-scroll index shows for a list position, an icon or a text.
 */
package com.reddit.indicatorfastscroll

import androidx.annotation.DrawableRes

sealed class FastScrollItemIndicator {
    data class Icon(@DrawableRes val iconRes: Int) : FastScrollItemIndicator()

    data class Text(val text: String) : FastScrollItemIndicator()
}

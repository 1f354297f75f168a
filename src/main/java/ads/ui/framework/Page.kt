package ads.ui.framework

import androidx.annotation.DrawableRes

/** One page of the ads pager. */
sealed interface Page {
    /** A page with an image, a message, its link buttons and a "no thanks" link. */
    data class Info(
        val title: String,
        @DrawableRes val imageResId: Int,
        val message: String,
        val contentDescription: String?,
        val noThanksButton: String,
        val noThanksUrl: String?,
        val urls: List<UrlButton>,
    ) : Page

    /** A page that draws itself; the ads pages make none. */
    data object Custom : Page
}

/** A link button of a page; the primary one stands out. */
data class UrlButton(val text: String, val href: Url, val isPrimaryAction: Boolean)

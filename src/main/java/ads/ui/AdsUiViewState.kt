/*
 * Immutable view state holding the ordered pages the ads pager shows.
 */
package ads.ui

import ads.ui.framework.Page

data class AdsUiViewState(

    val pages: List<Page>
)

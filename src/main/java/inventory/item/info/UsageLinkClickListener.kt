/*
 * Handles taps on the coin-cell more-info link by acting on the fragment's view model. Depending
 * on the link effect given at construction, it either opens a region-specific web page or logs an
 * analytics event and opens the coin-cell info route.
 */
package inventory.item.info

import android.view.View
import android.widget.TextView
import firebase.TrackingEvent
import firebase.TrackingSolutionType

class UsageLinkClickListener(
    private val textView: View,
    private val fragment: ItemInfoFragment,
    private val linkEffect: LinkEffect
) : View.OnClickListener {

    override fun onClick(view: View) {
        (textView as TextView).let { usageLink ->
            with(fragment.viewModel) {
                when (linkEffect) {
                    LinkEffect.BROWSER -> with(linkResolver) {
                        // The info page depends on the user's region.
                        val link = when {
                            // US is checked before CA; any other region gets the global URL.
                            region.isUsRegion -> resourceProvider.getString(R.string.url_usage_info_low_coin_cell_us)
                            region.isCaRegion -> resourceProvider.getString(R.string.url_usage_info_low_coin_cell_ca)
                            else -> resourceProvider.getString(R.string.url_usage_info_low_coin_cell_global)
                        }

                        sendViewEffect(navigator.browser(link))
                    }
                    LinkEffect.INFO_DIALOG -> {
                        // The tracking event is logged before the navigation effect is sent.
                        firebaseLogger.logEvent(TrackingEvent(TrackingSolutionType.LowCoincellInfo))
                        sendViewEffect(navigator.coinCellInfoRoute)
                    }
                }
            }
        }
    }
}

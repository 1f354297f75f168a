/*
 * Declares the transfer screen's pickers and PDF opener, and the keys that each picker answers
 * under.
 */
package onekey.kits.transfer

import android.net.Uri
import app.nav.core.FragmentEffect
import app.nav.core.IntentResolverNavigationEffect
import app.nav.core.NavigationEffects
import kotlinx.parcelize.Parcelize
import onekey.base.ui.navigation.results.ResultKeyGroup

/** Where a kit's transfer leads (app.transfer3.TransferNavigationImpl). */
interface KitTransferNavigation : NavigationEffects {
    val searchableDivisionList: FragmentEffect

    fun searchablePersonList(): FragmentEffect

    fun searchablePlaceList(): FragmentEffect

    /**
     * openPdf has the same signature as KitAuditNavigation's: a nullable uri plus the chooser and
     * error texts.
     */
    fun openPdf(uri: Uri?, chooserMessage: String, errorMessage: String): IntentResolverNavigationEffect

    /** The keys that the pickers hand the chosen division, person and place back under. */
    sealed class KitTransferResults<T>(key: String) : ResultKeyGroup<T>(key) {
        /**
         * Each key carries a Long id; KitTransferFragment collects PersonId and DivisionId.
         */
        @Parcelize
        object DivisionId : KitTransferResults<Long>("kit transfer division id result")

        @Parcelize
        object PersonId : KitTransferResults<Long>("kit transfer person id result")

        @Parcelize
        object PlaceId : KitTransferResults<Long>("kit transfer place id result")
    }
}

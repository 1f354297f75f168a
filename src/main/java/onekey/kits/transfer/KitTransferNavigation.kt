package onekey.kits.transfer

import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import kotlinx.parcelize.Parcelize
import onekey.base.ui.navigation.results.ResultKeyGroup

/** Where a kit's transfer leads (the first commit's app.transfer3.TransferNavigationImpl). */
interface KitTransferNavigation {
    val finish: NavigationEffect
    val pop: FragmentEffect
    val searchableDivisionList: FragmentEffect

    fun searchablePersonList(): FragmentEffect

    fun searchablePlaceList(): FragmentEffect

    /** The keys that the pickers hand the chosen division, person and place back under. */
    sealed class KitTransferResults<T>(key: String) : ResultKeyGroup<T>(key) {
        @Parcelize
        object DivisionId : KitTransferResults<Long>("kit transfer division id result")

        @Parcelize
        object PersonId : KitTransferResults<Long>("kit transfer person id result")

        @Parcelize
        object PlaceId : KitTransferResults<Long>("kit transfer place id result")
    }
}

package onekey.kits.create

import app.nav.core.AltFragmentEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import kotlinx.parcelize.Parcelize
import onekey.base.ui.navigation.results.ResultKeyGroup

/** The create-kit screen's ways out, and what its barcode scan and place search hand back. */
interface CreateKitNavigation {
    val pop: FragmentEffect
    val finish: NavigationEffect
    val scanBarcode: AltFragmentEffect
    val searchPlaceId: FragmentEffect

    /** The new kit's items, to change them. */
    fun changeItems(appLabelId: Long): NavigationEffect

    sealed class CreateKitResults<T>(name: String) : ResultKeyGroup<T>(name) {
        @Parcelize
        object BarcodeResult : CreateKitResults<String?>("barcode result")
        @Parcelize
        object PlaceIdResult : CreateKitResults<Long>("place ID result")
    }
}

package onekey.addflow.nearby

import androidx.appcompat.app.ActionBar
import app.nav.core.AltFragmentEffect
import app.nav.core.FragmentEffect
import app.nav.core.IntentNavigationEffect
import app.nav.core.NavigationEffect
import app.nav.core.NavigationEffects
import app.store.AppStoreStrings
import kotlinx.parcelize.Parcelize
import onekey.addflow.claimownership.ClaimOwnershipParams
import onekey.base.ui.navigation.results.ResultKeyGroup
import ownership.ClaimOwnershipResult

/** Where the list of tools nearby leads: back, the add-item form, a tool's claim and a web page. */
interface AddNearbyToolListNavigation : NavigationEffects {
    override val finish: NavigationEffect
    override val pop: FragmentEffect

    /** The add-item form for an item type, with the analytics' dimensions. */
    fun addItem(position: Int, itemId: Map<String, String>?): FragmentEffect

    /** The claim of a tool found nearby, which answers under [AddNearbyToolListResults.BriveVex]. */
    fun briveVex(params: ClaimOwnershipParams): AltFragmentEffect

    fun openUrl(urlString: String): IntentNavigationEffect

    /** Result keys of the screens that the list opens; the type argument is what each key carries. */
    abstract class AddNearbyToolListResults<T : Any>(cmd: String) : ResultKeyGroup<T>(cmd) {
        @Parcelize
        data object AddItem : AddNearbyToolListResults<Boolean>("nearby tool list add item result")

        @Parcelize
        data object BriveVex : AddNearbyToolListResults<ClaimOwnershipResult>("nearby tool list claim ownership result")
    }
}

/** The store's support message, under the getter's name that the list's action row calls. */
internal fun AppStoreStrings.getSupportMessage() = supportMessage

/** [ActionBar.setDisplayHomeAsUpEnabled], under the shrunk name that the list calls. */
internal fun ActionBar.p(showHomeAsUp: Boolean) = setDisplayHomeAsUpEnabled(showHomeAsUp)

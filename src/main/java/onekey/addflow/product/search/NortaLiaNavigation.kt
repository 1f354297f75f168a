package onekey.addflow.product.search

import app.nav.core.AltFragmentEffect
import app.nav.core.NavigationEffect
import app.nav.core.NavigationEffects
import onekey.addflow.claimownership.ClaimOwnershipParams

/** The tool-id scanner's ways out (`app.nortalia.NortaLiaViewModel`). */
interface NortaLiaNavigation : NavigationEffects {
    /** The detail of the inventory's item [itemId]. */
    fun toToolDetail(itemId: Int): NavigationEffect

    /** Claiming a tool that someone else registered. */
    fun toBriveVex(params: ClaimOwnershipParams): AltFragmentEffect

    /** The add-item form for the inventory's item [itemId] with the tool [toolId]. */
    fun toInventoryItem(itemId: Int, toolId: onekey.data.primitive.ToolId): app.nav.core.FragmentEffect

    /** Result keys of the tool-id scanner's ways out; the type argument is what each answers. */
    sealed class NortaLiaResults<T>(id: String) : onekey.base.ui.navigation.results.ResultKeyGroup<T>(id) {
        @kotlinx.parcelize.Parcelize
        data object BriveVex : NortaLiaResults<results.ClaimOwnershipResult>("tool id scan claim ownership")

        @kotlinx.parcelize.Parcelize
        data object AddItemResult : NortaLiaResults<Boolean>("tool id scan add item")
    }
}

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
}

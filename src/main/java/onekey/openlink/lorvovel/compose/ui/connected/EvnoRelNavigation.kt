package onekey.openlink.lorvovel.compose.ui.connected

import claim.ClaimOwnershipResult
import kotlinx.parcelize.Parcelize
import onekey.base.ui.navigation.results.ResultKeyGroup

/**
 * The connected tool screen's ways out. Only the keys that its screens answer under are written: the ways out that its
 * implementation (EvnoRelNavigationImpl) overrides take types that wait with the screen's view model, which reads the
 * connected tool (README).
 */
interface EvnoRelNavigation {
    /** The keys under which the claim and the add-item form answer the connected tool screen. */
    sealed class Results<T>(id: String) : ResultKeyGroup<T>(id) {
        /** How the tool's claim (ClaimOwnershipFragment) ended. */
        @Parcelize
        data object ClaimToolResult : Results<ClaimOwnershipResult>("connected tool claim result")

        /** Whether the add-item form opened for the tool added it. */
        @Parcelize
        data object AddItemResult : Results<Boolean>("connected tool add item result")
    }
}

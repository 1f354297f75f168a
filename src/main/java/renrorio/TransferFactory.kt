/*
 * Navigation effects that also build a transfer fragment effect from a source and a flag.
 */
package renrorio

import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffects

interface TransferFactory : NavigationEffects {
    fun createTransfer(source: Int, lostForClosedTransfersFlagEnabled: Boolean): FragmentEffect
}

/*
 * Supplies the opt-out navigation effects for account deletion: pop and finish return a new
 * ClearScreenStackAction or FinishActivityEffect on every read, and delete adds a fragment taken
 * from the injected provider.
 */
package app.deleteaccount.nav

import app.deleteaccount.ui.DeleteAccountFragment
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import app.nav.core.addFragment
import app.optout.OptOutNavigation
import onekey.common.di.Provider

class DeleteAccountAction(
    private val deleteAccountFragmentProvider: Provider<DeleteAccountFragment>,
) : OptOutNavigation {

    override val pop: FragmentEffect
        get() = ClearScreenStackAction()

    override val finish: NavigationEffect
        get() = FinishActivityEffect()

    /**
     * The effect is built once, but the provider's get() runs on each invocation; the true
     * argument is the back-stack flag.
     */
    override val delete: FragmentEffect = FragmentEffect { host ->
        host.addFragment(deleteAccountFragmentProvider.get(), true)
    }
}

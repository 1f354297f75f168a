/*
 * Effect that empties the host's screen back stack in one call: a null name with
 * POP_BACK_STACK_INCLUSIVE pops every entry, not just the top one.
 */
package app.nav.core

import androidx.fragment.app.FragmentManager

class PopScreenStackAction : FragmentEffect {
    override fun invoke(host: FragmentHost) {
        val manager = host.screenFragmentManager
        // Remove all screens
        manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }
}

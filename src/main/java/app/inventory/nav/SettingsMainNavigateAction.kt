package app.inventory.nav

import androidx.fragment.app.Fragment
import onekey.settings.main.SettingsFragment
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragmentWithAnimation

class SettingsMainNavigateAction(
    val arguments: Pair<Int, Int>
) : FragmentEffect {
    /**
     * The cast below throws if the host's factory returns another fragment class for this name.
     */
    override fun invoke(param: FragmentHost) = with(param) {
        val fragmentFactory = fragmentFactory
        val fragment: Fragment = fragmentFactory.instantiate(
            SettingsFragment::class.java.classLoader,
            SettingsFragment::class.java.name
        )
        addFragmentWithAnimation(fragment as SettingsFragment, arguments)
    }
}

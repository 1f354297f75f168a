/*
 * Shows KitFilterFragment as a dialog over the host's content view, creating it through the host's
 * fragment factory.
 */
package app.inventorylist

import app.nav.core.AltFragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.showDialogOnce
import kit.filter.KitFilterFragment

class FragmentOpenAction: AltFragmentEffect {

    override operator fun invoke(target: FragmentHost) {
        val fragment = target.fragmentFactory.instantiate(
            KitFilterFragment::class.java.classLoader,
            KitFilterFragment::class.java.name
        ) as KitFilterFragment
        // The tag is the class name alone with no argument values, so every instance of this
        // action uses the same tag.
        showDialogOnce(target, KitFilterFragment::class.java.name, fragment, android.R.id.content)
    }

}

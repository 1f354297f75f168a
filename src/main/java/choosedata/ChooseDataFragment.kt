/*
 * Shows a one-button screen that closes itself. BaseBindingFragment gets the view from
 * createBinding and the listeners from addViewListeners, and a click hands the navigation's finish
 * effect to onNewViewEffect.
 */
package choosedata

import android.view.LayoutInflater
import android.view.ViewGroup
import app.nav.core.NavigationEffects
import app.util4.BaseBindingFragment
import choosedata.databinding.ChooseDataBinding

/** The screen that the invite landing's accept opens (app.signin.nav.SignInNavigationRouter): its one button finishes. */
class ChooseDataFragment(
    private val navigation: NavigationEffects,
) : BaseBindingFragment<ChooseDataBinding>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): ChooseDataBinding =
        ChooseDataBinding.inflate(inflater, parent, attachToRoot)

    override fun ChooseDataBinding.addViewListeners() {
        // Each click posts the same navigation.finish effect and does not run it here.
        button.setOnClickListener { onNewViewEffect(navigation.finish) }
    }
}

/*
 * Navigation effect that constructs NewFeatureComposeView directly, not through the host's
 * fragment factory, and adds it with no animation pair.
 */
package app.newfeature.nav

import app.newfeature.NewFeatureComposeView
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragmentWithAnimation

class NewFeatureNavigateAction(
    val navigateAction: NewFeatureNavigationImpl
) : FragmentEffect {
    override fun invoke(param: FragmentHost) {
        val host = param as FragmentHost
        val fragment = NewFeatureComposeView()
        host.addFragmentWithAnimation(fragment, null)
    }
}

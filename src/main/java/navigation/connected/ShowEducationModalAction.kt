/*
 * Builds an education modal from its params through the navigation's modalFactory and shows it as
 * a dialog over the content view. It is tagged with the screen class name, so every modal shares
 * one tag whatever its params.
 */
package navigation.connected

import app.nav.core.AltFragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.showDialogOnce
import education.modal.EducationModalScreen
import onekey.application.navigation.connected.lorvovel.compose.connected.EvnoRelNavigationImpl
import onekey.compose.controls.SingleEducationModalParams

class ShowEducationModalAction(
    val navigation: EvnoRelNavigationImpl,
    val params: SingleEducationModalParams
) : AltFragmentEffect {

    override fun invoke(host: FragmentHost) {
        val screen = navigation.modalFactory.create(params)
        showDialogOnce(
            host = host,
            tag = EducationModalScreen::class.java.name,
            fragment = screen,
            containerId = android.R.id.content
        )
    }
}

/*
 * Shows the education modal as a dialog over android.R.id.content. The navigator's educationRouter
 * builds it from the given params, and it is keyed by the EducationModalFragment class name, so
 * every run of this action uses the same key.
 */
package app.itemdetail.nav2

import education.modal.EducationModalFragment
import app.nav.core.AltFragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.showDialogOnce
import onekey.compose.controls.EducationModalParams

class EducationModalAction(
    private val navigator: ItemDetailNavigator,
    private val params: EducationModalParams,
) : AltFragmentEffect {
    override fun invoke(t: FragmentHost) {
        val fragment = navigator.educationRouter.create(params)
        t.showDialogOnce(
            EducationModalFragment::class.java.name,
            fragment,
            android.R.id.content
        )
    }
}

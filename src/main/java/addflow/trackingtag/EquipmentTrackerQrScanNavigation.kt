package addflow.trackingtag

import app.nav.core.AltFragmentEffect
import app.nav.core.ClearScreenStackAction
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffects
import education.modal.EducationModalFragment
import navcore.showDialogOnce
import onekey.compose.controls.EducationModalParams

/** Where the tracking tag's QR scan leads: back to the screen that opened it ([pop]) and the education modal over it. */
interface EquipmentTrackerQrScanNavigation : NavigationEffects {
    fun educationModal(params: EducationModalParams): AltFragmentEffect
}

/** The scan's navigation: its pop closes the scan (one screen back); the education modal shows over the activity's content. */
class EquipmentTrackerQrScanNavigator(private val educationModals: EducationModalFragment.Factory) : EquipmentTrackerQrScanNavigation {
    override val pop: FragmentEffect
        get() = ClearScreenStackAction()

    override fun educationModal(params: EducationModalParams) = AltFragmentEffect { host ->
        host.showDialogOnce(EducationModalFragment::class.java.name, educationModals.create(params), android.R.id.content)
    }
}

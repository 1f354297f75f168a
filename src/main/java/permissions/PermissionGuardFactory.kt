package permissions

import app.dialog.DialogFactory
import app.dialog.DialogText
import app.dialog.ShowDialogEffect
import app.dialog.TextValue
import app.viewmodel.BaseViewModel
import effects.ViewEffect

/** Makes the guards that let an action run only when the signed-in user's role allows it. */
class PermissionGuardFactory {
    fun create(effectSink: (ViewEffect) -> Unit) = PermissionGuard(effectSink)

    /** A guard whose dialog the view model shows. */
    fun create(viewModel: BaseViewModel<*>) = create(viewModel::sendViewEffect)
}

class PermissionGuard(private val effectSink: (ViewEffect) -> Unit) {
    /** Runs action when requirements hold; otherwise shows the insufficient-access dialog. */
    fun check(requirements: Boolean, action: () -> Unit) {
        if (requirements) action()
        else deny()
    }

    /** The same as [check], under the name that the place detail calls it. */
    fun runIfAllowed(requirements: Boolean, action: () -> Unit) = check(requirements, action)

    /** [check] for a suspending action. */
    suspend fun runIfAllowedSuspend(requirements: Boolean, action: suspend () -> Unit) {
        if (requirements) action() else deny()
    }

    private fun deny() {
        effectSink(ShowDialogEffect(DialogText.StringResourceRef(2131887500), TextValue.Resource(2131889957), DialogFactory.createButton(2131886170), true, null))
    }
}

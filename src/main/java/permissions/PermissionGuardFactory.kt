package permissions

import alertdialog.DialogButton
import alertdialog.DialogState
import app.viewmodel.BaseViewModel
import com.ralvalia.onekey.core.APP_CONTEXT
import effects.ViewEffect

/** Makes the guards that let an action run only when the signed-in user's role allows it. */
class PermissionGuardFactory {
    fun create(effectSink: (ViewEffect) -> Unit) = PermissionGuard(effectSink)

    /** A guard that shows its dialog on [viewModel]'s screen. */
    fun create(viewModel: BaseViewModel<*>) = PermissionGuard(viewModel::sendViewEffect)

    /** [create], under the name that the assigned people call. */
    fun createGuard(viewModel: BaseViewModel<*>) = create(viewModel)

    /** A guard whose dialog [viewModel] shows. */
    fun create(viewModel: mvi.MviViewModel<*>) = PermissionGuard { viewModel.effect(it) }
}

class PermissionGuard(private val effectSink: (ViewEffect) -> Unit) {
    /** [check], under the name that the person detail calls. */
    fun runIfPermitted(requirements: Boolean, action: () -> Unit) = check(requirements, action)

    /** Runs action when requirements hold; otherwise shows the insufficient-access dialog. */
    fun check(requirements: Boolean, action: () -> Unit) {
        if (requirements) action()
        else deny()
    }

    /** [check], under the name that a service record's uploads call. */
    fun checkPermission(hasPermission: Boolean, action: () -> Unit) = check(hasPermission, action)

    /** [check], under the name that the person picker calls. */
    fun guard(requirements: Boolean, action: () -> Unit) = check(requirements, action)

    /** [check], under the name that the purchase information calls. */
    fun execute(requirements: Boolean, action: () -> Unit) = check(requirements, action)

    /** The same as [check], under the name that the place detail calls it. */
    fun runIfAllowed(requirements: Boolean, action: () -> Unit) = check(requirements, action)

    /** [check] for a suspending action. */
    suspend fun runIfAllowedSuspend(requirements: Boolean, action: suspend () -> Unit) {
        if (requirements) action() else deny()
    }

    /** The dialog as an alert ([DialogState]), which the Compose screens show too: they pass over a `ShowDialogEffect`. */
    private fun deny() {
        effectSink(guardAction())
    }

    /** The insufficient-access dialog that a denied action shows. */
    fun guardAction(): ViewEffect {
        return DialogState(APP_CONTEXT.getString(R.string.insufficient_access_title), APP_CONTEXT.getString(R.string.insufficient_access_message), listOf(DialogButton(APP_CONTEXT.getString(R.string.ok))), true, tag = "show_dialog")
    }
}

/*
 * When the work light view is clicked, opens a single-select bottom sheet of work light durations,
 * and the chosen option goes to a mode listener built on the view model.
 */
package app.control

import app.dialog.singleselect.SingleSelectBottomSheetConfig
import app.dialog.singleselect.SingleSelectConfig
import dialogtext.DialogButton
import dialogtext.DialogTitle
import kotlin.jvm.internal.Lambda
import onekey.openlink.lorvovel.ui.custom.WorklightComponentView

internal class WorkLightClickListener(@JvmField val owner: LorvoVelFragment) :
    Lambda<Unit>(1), Function1<WorklightComponentView, Unit> {
    override fun invoke(view: WorklightComponentView) {
        val viewModel = owner.viewModel
        // A fresh listener is built on each click, bound to the same view model that then shows
        // the dialog.
        val listener = WorkLightModeListener(viewModel)
        val title = DialogTitle.Resource(R.string.work_light_duration_title)
        val button = DialogButton.Resource(R.string.work_light_duration_subtitle)
        val options = SingleSelectConfig.FromArray(R.array.work_light_durations, listener, true)
        viewModel.showDialog(SingleSelectBottomSheetConfig(title, button, options))
    }
}

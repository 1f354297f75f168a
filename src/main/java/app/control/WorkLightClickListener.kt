package app.control

import app.dialog.singleselect.SingleSelectBottomSheetConfig
import app.dialog.singleselect.SingleSelectConfig
import dialogtext.DialogButton
import dialogtext.DialogTitle
import kotlin.jvm.internal.Lambda
import onekey.openlink.lorvovel.ui.custom.WorklightComponentView

internal class WorkLightClickListener(@JvmField val owner: LorvoVelFragment) :
    Lambda<Unit>(1), Function1<WorklightComponentView, Unit> {
    /**
     * Each click builds a fresh dialog config, and the view model shows it rather than the
     * fragment.
     */
    override fun invoke(view: WorklightComponentView) {
        val viewModel = owner.viewModel
        // The listener gets the view model, so selections are handled there.
        val listener = WorkLightModeListener(viewModel)
        val title = DialogTitle.Resource(2131889459)
        val button = DialogButton.Resource(2131889902)
        val options = SingleSelectConfig.FromArray(2130903077, listener, true)
        viewModel.showDialog(SingleSelectBottomSheetConfig(title, button, options))
    }
}

/*
 * Passes each seek position from the work light view to the view model's work light component as
 * the brightness.
 */
package app.control

import kotlin.jvm.internal.Lambda
import onekey.openlink.lorvovel.ui.custom.WorklightComponentView

internal class WorkLightSeekListener(@JvmField val owner: LorvoVelFragment) :
    Lambda<Unit>(2), Function2<WorklightComponentView, Int, Unit> {
    override fun invoke(view: WorklightComponentView, progress: Int) {
        owner.viewModel.workLightControlComponent.setBrightness(progress)
    }
}

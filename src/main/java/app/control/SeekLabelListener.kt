/*
 * Handles seek bar movement by looking up the label for that position in the tool's mode setting
 * and passing it to the controller.
 */
package app.control

import kotlin.jvm.internal.Lambda
import onekey.shared.ui.SeekBarComponent

internal class SeekLabelListener(@JvmField val owner: LorvoVelFragment) :
    Lambda<Unit>(2), Function2<SeekBarComponent, Int, Unit> {
    override fun invoke(component: SeekBarComponent, progress: Int) {
        val state = owner.viewModel.controlState()
        val label = state.tool.modeSetting().labelAt(progress)
        state.controller.setModeLabel(label)
    }
}

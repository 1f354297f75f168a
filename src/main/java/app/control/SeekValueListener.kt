/*
 * Applies a seek bar position to the tool's mode setting, then pushes the resulting mode value and
 * its label to the controller.
 */
package app.control

import kotlin.jvm.internal.Lambda
import onekey.shared.ui.SeekBarComponent

internal class SeekValueListener(@JvmField val owner: LorvoVelFragment) :
    Lambda<Unit>(2), Function2<SeekBarComponent, Int, Unit> {
    override fun invoke(component: SeekBarComponent, progress: Int) {
        val state = owner.viewModel.controlState()
        val tool = state.tool
        // Selection must happen first, since value is read back from the setting after select.
        tool.modeSetting().select(progress)
        val value = tool.modeSetting().value
        val controller = state.controller
        controller.setMode(value)
        controller.setModeLabel(tool.modeSetting().labelAt(progress))
    }
}

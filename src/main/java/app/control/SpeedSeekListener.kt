/*
 * Selects the seek bar position in the tool's speed setting and sends the setting's resulting
 * value to the controller as the speed.
 */
package app.control

import kotlin.jvm.internal.Lambda
import onekey.shared.ui.SeekBarComponent

internal class SpeedSeekListener(@JvmField val owner: LorvoVelFragment) :
    Lambda<Unit>(2), Function2<SeekBarComponent, Int, Unit> {
    override fun invoke(component: SeekBarComponent, progress: Int) {
        val state = owner.viewModel.controlState()
        val tool = state.tool
        tool.speedSetting().select(progress)
        val value = tool.speedSetting().value
        state.controller.setSpeed(value)
    }
}

/*
 * Forwards each seek bar position straight to the view model's ramp-up control component as the
 * new ramp-up setting.
 */
package app.control

import kotlin.jvm.internal.Lambda
import onekey.shared.ui.SeekBarComponent

internal class RampUpSeekListener(@JvmField val owner: LorvoVelFragment) :
    Lambda<Unit>(2), Function2<SeekBarComponent, Int, Unit> {
    override fun invoke(seekBar: SeekBarComponent, position: Int) {
        owner.viewModel.triggerRampUpControlComponent.setRampUp(position)
    }
}

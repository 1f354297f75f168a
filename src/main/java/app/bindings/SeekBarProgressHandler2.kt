/*
 * Applies a seek bar's position as a level on the battery view model's state, first logging the
 * position when level-3 logging is enabled.
 */
package app.bindings

import android.widget.SeekBar
import logging.Logger2
import schedule2.PrideTorState

class SeekBarProgressHandler2(
    private val bindings: BatteryLifecycleBindings
): (SeekBar) -> Unit {
    override fun invoke(seekBar: SeekBar) {
        val bar = seekBar as SeekBar
        val viewModel = bindings.viewModel
        // The check skips building the log string when that level is off.
        if (Logger2.isLoggable(3, null)) {
            Logger2.log(3, "seekBarProgress:  " + bar.progress, null)
        }
        // For example, position 25 becomes level 35. The state must be a PrideTorState, or the
        // cast throws.
        val progress = bar.progress
        // The applied level is the seek bar position offset by 10
        (viewModel.state as PrideTorState).setLevel(progress + 10)
    }
}

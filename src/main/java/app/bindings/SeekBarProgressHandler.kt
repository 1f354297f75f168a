/*
 * Turns a seek bar's position into a level on the view model's primary state, cast to
 * PrideTorState. The position is logged at level 3 when Logger2 allows it.
 */
package app.bindings

import android.widget.SeekBar
import logging.Logger2
import schedule2.PrideTorState

class SeekBarProgressHandler(
    val owner: LifecycleBindings,
) : (SeekBar?) -> Unit {
    override fun invoke(seekBar: SeekBar?) {
        val viewModel = owner.viewModel
        val bar = seekBar!!
        if (Logger2.isLoggable(3, null)) {
            Logger2.log(3, "seekBarProgress: " + bar.progress, null)
        }
        val progress = bar.progress
        val light = viewModel.primaryState as PrideTorState
        // Worked example: with minLevel 20 and progress 50, (99 - 20) * 50 / 100 + 20 = 3950 / 100
        // + 20 = 39 + 20 = 59, because integer division truncates.
        val minimum = light.minLevel
        // Maps the 0..100 seek bar position onto the range minimum..99.
        light.setLevel((99 - minimum) * progress / 100 + minimum)
    }
}

/*
 * Turns user drags of the blade rate bar into new view model states carrying bladeRateProgress,
 * and reports each finished drag.
 */
package app.bindings

import android.widget.SeekBar

class OffsetSeekListener2(private val host: BindingHolder) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Skips programmatic changes and unchanged values, so a binder writing progress back does
        // not copy the state again.
        if (fromUser && progress != host.viewModel.currentState().bladeRateProgress) {
            host.viewModel.updateState(host.viewModel.currentState().copy(bladeRateProgress = progress))
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // Throws if the callback arrives with a null SeekBar.
        host.viewModel.onSeekStopped(seekBar!!)
    }
}

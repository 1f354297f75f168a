/*
 * Turns user drags of this seek bar into new view model states carrying value, and reports each
 * finished drag.
 */
package app.bindings

import android.widget.SeekBar

class ValueSeekListener(private val host: CutScreenBindings) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Skips programmatic changes and unchanged values, so writing progress back does not copy
        // the state again.
        if (fromUser && progress != host.viewModel.currentState().value) {
            host.viewModel.updateState(host.viewModel.currentState().copy(value = progress))
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // Throws if the callback arrives with a null SeekBar.
        host.viewModel.onSeekStopped(seekBar!!)
    }
}
